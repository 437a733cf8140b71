/*
 * Turns HPE 3PAR discovery items from the Hpe3ParDiscovery service into the generic
 * DiscoveryItemInfo records that discovery commands use. Both lookups build a new service from the
 * context's adaptor builder on each call, fetch DTOs and pass each through toDto. toDto chooses
 * between two localized descriptions depending on whether the item reports snapshots. Every
 * exception raised inside a lookup is wrapped in a CommandException.
 */
package com.company.product.hypervisors.hpe3par;

import com.company.product.api.hypervisors.hpe3par.discovery.Hpe3ParDiscovery;
import com.company.product.api.hypervisors.hpe3par.discovery.dto.GetHpe3ParDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.hpe3par.discovery.dto.Hpe3ParDiscoveryItemDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.i18n.Lang;
import com.company.product.utils.CliUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Hpe3ParDiscoveryItemIntegration implements DiscoveryItemIntegration {

    /**
     * Only the adaptor builder is taken from this context, once per lookup.
     */
    private final CommandContext context;

    public Hpe3ParDiscoveryItemIntegration(final CommandContext context) {
	super();
	this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {
	try {
	    Hpe3ParDiscovery service = context.getAdaptorBuilder().build (Hpe3ParDiscovery.class);
	    GetHpe3ParDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();

	    List<Hpe3ParDiscoveryItemDto> responseItems = response.getItems();
	    List<DiscoveryItemInfo> itemList;
	    // Null and empty lists are treated alike and give an immutable empty list.
	    if (responseItems == null || responseItems.isEmpty()) {
		itemList = Collections.emptyList();
	    } else {
		itemList = new ArrayList<>();
		for (Hpe3ParDiscoveryItemDto dto : responseItems) {
		    DiscoveryItemInfo itemInfo = toDto (dto);
		    itemList.add (itemInfo);
		}
	    }

	    return itemList;
	} catch (final Exception e) {
	    throw new CommandException(e);
	}
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(final String vid) throws CommandException {
	try {
	    Hpe3ParDiscovery service = context.getAdaptorBuilder().build (Hpe3ParDiscovery.class);
	    // The second element of the parsed vid must be numeric for Long.valueOf; otherwise the
	    // failure surfaces as a CommandException.
	    String[] typeInfo = ApiUtils.fromVid (vid);
	    Hpe3ParDiscoveryItemDto item = service.getDiscoveryItem (Long.valueOf (typeInfo[1]));

	    return toDto (item);
	} catch (final Exception e) {
	    throw new CommandException(e);
	}
    }

    private DiscoveryItemInfo toDto(Hpe3ParDiscoveryItemDto dto) {

	String description;
	// A positive snapshot count selects description1. For example, 5 volumes and 2 snapshots pass
	// 5, the pluralized volume word, 2 and the pluralized snapshot word. A null, zero or negative
	// count falls through to description2.
	if (dto.getSnapshotCount() != null && dto.getSnapshotCount() > 0) {
	    description = Lang.get ("hpe.c.di.description1", dto.getVolumeCount(),
		    CliUtils.pluralize (Lang.get ("name.hpe3par.volume"), dto.getVolumeCount(), false),
		    dto.getSnapshotCount(),
		    CliUtils.pluralize (Lang.get ("name.hpe3par.snapshot"), dto.getSnapshotCount(), false));

	} else {
	    // description2 takes the pluralized volume word first and the count second, the reverse of
	    // the volume arguments in description1.
	    description = Lang.get ("hpe.c.di.description2",
		    CliUtils.pluralize (Lang.get ("name.hpe3par.volume"), dto.getVolumeCount(), false),
		    dto.getVolumeCount());
	}

	// Every item gets this same device label, whatever its counts are.
	String typeName = Lang.get ("name.hpe3par.device");

	return new DiscoveryItemInfo()
		.setVid (dto.getVid())
		.setName (dto.getName())
		.setState (dto.getState())
		.setStatus (dto.getStatus())
		.setType (typeName)
		.setDescription (description);
    }
}
