/*
 * Turns Backblaze discovery items from the BackblazeDiscovery service into the generic
 * DiscoveryItemInfo records that discovery commands use. Each public lookup builds a new service
 * from the command context's adaptor builder, fetches item DTOs and maps each one through toDto.
 * toDto copies the identity and state fields and builds a localized bucket-count description. Any
 * exception in either lookup is rethrown wrapped in a CommandException.
 */
package com.company.product.hypervisors.backblaze;

import com.company.product.api.hypervisors.backblaze.discovery.BackblazeDiscovery;
import com.company.product.api.hypervisors.backblaze.discovery.dto.BackblazeDiscoveryItemDto;
import com.company.product.api.hypervisors.backblaze.discovery.dto.DiscoveryItemStatesResponseDto;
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

public class BackblazeDiscoveryItemIntegration implements DiscoveryItemIntegration {

    /**
     * Kept for the object's lifetime; only its adaptor builder is used, once per lookup call.
     */
    private final CommandContext context;

    public BackblazeDiscoveryItemIntegration(final CommandContext context) {
	super();
	this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {
	try {
	    BackblazeDiscovery service = context.getAdaptorBuilder().build (BackblazeDiscovery.class);
	    DiscoveryItemStatesResponseDto response = service.getDiscoveryItems();

	    List<BackblazeDiscoveryItemDto> responseItems = response.getItems();
	    List<DiscoveryItemInfo> itemList;
	    // A null or empty item list gives an immutable empty list, so callers must not add to the
	    // result.
	    if (responseItems == null || responseItems.isEmpty()) {
		itemList = Collections.emptyList();
	    } else {
		itemList = new ArrayList<>();
		for (BackblazeDiscoveryItemDto dto : responseItems) {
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
	    BackblazeDiscovery service = context.getAdaptorBuilder().build (BackblazeDiscovery.class);
	    // Only the second element of the parsed vid is used. A non-numeric value makes
	    // Long.valueOf throw, and a one-element array fails on indexing; both end up as a
	    // CommandException.
	    String[] typeInfo = ApiUtils.fromVid (vid);
	    BackblazeDiscoveryItemDto item = service.getDiscoveryItem (Long.valueOf (typeInfo[1]));

	    return toDto (item);
	} catch (final Exception e) {
	    throw new CommandException(e);
	}
    }

    private DiscoveryItemInfo toDto(BackblazeDiscoveryItemDto dto) {

	// The bucket count feeds both the message and pluralize. For example, a count of 3 passes 3
	// and the bucket word pluralized for 3. The type label is the same fixed string for every
	// item.
	String description = Lang.get ("backblaze.c.di.description",
		dto.getBucketCount(),
		CliUtils.pluralize (Lang.get ("name.backblaze.bucket"), dto.getBucketCount(), false));
	String typeName = Lang.get ("name.backblaze.di");

	return new DiscoveryItemInfo()
		.setVid (dto.getVid())
		.setName (dto.getName())
		.setState (dto.getState())
		.setStatus (dto.getStatus())
		.setType (typeName)
		.setDescription (description);
    }
}
