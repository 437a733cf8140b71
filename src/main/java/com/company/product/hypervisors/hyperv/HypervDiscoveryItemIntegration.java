/*
 * Turns Hyper-V discovery items from the HypervDiscovery service into generic DiscoveryItemInfo
 * records. Both lookups build a new service through the context's adaptor builder and map each
 * returned DTO through toDto. toDto picks a host-and-VM description or a VM-only description, and
 * takes the type label from the item's target vid. resolveTypeDisplayName maps that label to a
 * localized name through the HYPERV_TYPE enum. Exceptions caught in the lookups are rethrown
 * wrapped in a CommandException.
 */
package com.company.product.hypervisors.hyperv;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.hyperv.discovery.HypervDiscovery;
import com.company.product.api.hypervisors.hyperv.discovery.dto.GetHypervDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.hyperv.discovery.dto.HypervDiscoveryItemDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.core.exceptions.FeatureNotSupportedException;
import com.company.product.services.i18n.Lang;
import com.company.product.utils.CliUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HypervDiscoveryItemIntegration implements DiscoveryItemIntegration {

    /**
     * The context supplies the adaptor builder, used once per lookup.
     */
    private final CommandContext context;

    public HypervDiscoveryItemIntegration(final CommandContext context) {
	super();
	this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {
	try {
	    HypervDiscovery service = context.getAdaptorBuilder().build (HypervDiscovery.class);
	    GetHypervDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();

	    List<HypervDiscoveryItemDto> responseItems = response.getItems();
	    List<DiscoveryItemInfo> itemList;
	    // A null or empty list gives an immutable empty list.
	    if (responseItems == null || responseItems.isEmpty()) {
		itemList = Collections.emptyList();
	    } else {
		itemList = new ArrayList<>();
		for (HypervDiscoveryItemDto dto : responseItems) {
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
	    HypervDiscovery service = context.getAdaptorBuilder().build (HypervDiscovery.class);
	    // The second element of the parsed vid must parse as a Long; otherwise the error reaches
	    // the caller as a CommandException.
	    String[] typeInfo = ApiUtils.fromVid (vid);
	    HypervDiscoveryItemDto item = service.getDiscoveryItem (Long.valueOf (typeInfo[1]));

	    return toDto (item);
	} catch (final Exception e) {
	    throw new CommandException(e);
	}
    }

    private DiscoveryItemInfo toDto(HypervDiscoveryItemDto dto) {

	String description;
	// A positive host count selects description1 with hosts and VMs. For example, 2 hosts and 7
	// VMs pass 2, the pluralized host word, 7 and the pluralized VM word. A null or zero host
	// count falls back to a VM-only description.
	if (dto.getHostCount() != null && dto.getHostCount() > 0) {
	    description = Lang.get ("hyperv.c.di.description1", dto.getHostCount(),
		    CliUtils.pluralize (Lang.get ("name.hyperv.host"), dto.getHostCount(), false),
		    dto.getVmCount(),
		    CliUtils.pluralize (Lang.get ("name.hyperv.vm.short"), dto.getVmCount(), false));

	} else {
	    description = Lang.get ("hyperv.c.di.description2", dto.getVmCount(),
		    CliUtils.pluralize (Lang.get ("name.hyperv.vm.short"), dto.getVmCount(), false));
	}

	// The target vid is parsed only if isValidVid accepts it, so an invalid target gives the
	// common n/a label instead of a failure.
	String[] topmostResourceTypeInfo = ApiUtils.isValidVid (dto.getTargetVid())
		? ApiUtils.fromVid (dto.getTargetVid())
		: null;
	// The first element of the parsed target vid names the type that resolveTypeDisplayName looks
	// up.
	String typeName = topmostResourceTypeInfo == null
		? Lang.get ("common.na")
		: resolveTypeDisplayName (topmostResourceTypeInfo[0]);

	return new DiscoveryItemInfo()
		.setVid (dto.getVid())
		.setName (dto.getName())
		.setState (dto.getState())
		.setStatus (dto.getStatus())
		.setType (typeName)
		.setDescription (description);
    }

    private String resolveTypeDisplayName(final String typeName) {
	// valueOf throws IllegalArgumentException for any name that is not a HYPERV_TYPE constant.
	final ApiConstants.HYPERV_TYPE type = ApiConstants.HYPERV_TYPE.valueOf (typeName);

	String displayName;
	switch (type) {
	case HYPERV_HOST:
	    displayName = "name.hyperv.host";
	    break;
	case HYPERV_CLUSTER:
	    displayName = "name.hyperv.cluster";
	    break;
	// Only host and cluster have display names. Any other enum constant throws
	// FeatureNotSupportedException, which propagates out through toDto.
	default:
	    throw new FeatureNotSupportedException ("unsupported type: " + type);
	}

	return Lang.get (displayName);
    }
}
