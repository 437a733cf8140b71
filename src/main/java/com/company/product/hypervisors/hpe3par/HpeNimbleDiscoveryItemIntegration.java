/*
 * Turns HPE Nimble discovery items from the HpeNimbleDiscoveryManagement service into generic
 * DiscoveryItemInfo records, even though the class sits in the hpe3par package. Each lookup builds
 * a new service through the context's adaptor builder, fetches DTOs and maps each one with toDto.
 * The description messages reuse the hpe.c.di keys, combined with Nimble-specific names for
 * volumes, snapshots and the device. All exceptions raised by a lookup reach the caller as a
 * CommandException.
 */
package com.company.product.hypervisors.hpe3par;

import com.company.product.api.hypervisors.hpenimble.discovery.HpeNimbleDiscoveryManagement;
import com.company.product.api.hypervisors.hpenimble.discovery.dto.HpeNimbleDiscoveryItemListResponseDto;
import com.company.product.api.hypervisors.hpenimble.discovery.dto.HpeNimbleDiscoveryItemResponseDto;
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

public class HpeNimbleDiscoveryItemIntegration implements DiscoveryItemIntegration {
	/**
	 * Only the adaptor builder is read from this context, once on each lookup call.
	 */
	private final CommandContext context;
	
	public HpeNimbleDiscoveryItemIntegration(final CommandContext context) {
		super();
		this.context = context;
	}
	
	@Override
	public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {
		try {
			HpeNimbleDiscoveryManagement service = context.getAdaptorBuilder().build (HpeNimbleDiscoveryManagement.class);
			HpeNimbleDiscoveryItemListResponseDto response = service.getDiscoveryItems();
			
			List<HpeNimbleDiscoveryItemResponseDto> responseItems = response.getItems();
			List<DiscoveryItemInfo> itemList;
			// If the service returns no list or an empty one, the result is an immutable empty
			// list.
			if (responseItems == null || responseItems.isEmpty()) {
				itemList = Collections.emptyList();
			} else {
				itemList = new ArrayList<>();
				for (HpeNimbleDiscoveryItemResponseDto dto : responseItems) {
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
			HpeNimbleDiscoveryManagement service = context.getAdaptorBuilder().build (HpeNimbleDiscoveryManagement.class);
			// Only the second element of the parsed vid is used, converted with Long.valueOf. A
			// non-numeric value or a too-short array ends as a CommandException.
			String[] typeInfo = ApiUtils.fromVid (vid);
			HpeNimbleDiscoveryItemResponseDto item = service.getDiscoveryItem (Long.valueOf (typeInfo[ 1 ]));
			
			return toDto (item);
		} catch (final Exception e) {
			throw new CommandException(e);
		}
	}
	
	private DiscoveryItemInfo toDto(HpeNimbleDiscoveryItemResponseDto dto) {
		
		String description;
		// The snapshot count must be non-null and above zero to choose description1. For example,
		// 4 volumes and 1 snapshot pass 4, the volume word pluralized for 4, 1 and the snapshot
		// word pluralized for 1.
		if (dto.getSnapshotCount() != null && dto.getSnapshotCount() > 0) {
			description = Lang.get ("hpe.c.di.description1", dto.getVolumeCount(),
					CliUtils.pluralize (Lang.get ("name.nimble.volume"), dto.getVolumeCount(), false),
					dto.getSnapshotCount(),
					CliUtils.pluralize (Lang.get ("name.nimble.snapshot"), dto.getSnapshotCount(), false));
			
		} else {
			// The volume word comes before its count here, the reverse of its order in
			// description1.
			description = Lang.get ("hpe.c.di.description2",
					CliUtils.pluralize (Lang.get ("name.nimble.volume"), dto.getVolumeCount(), false),
					dto.getVolumeCount());
		}
		
		// The Nimble device label is fixed and does not depend on the item.
		String typeName = Lang.get ("name.nimble.device");
		
		return new DiscoveryItemInfo()
				.setVid (dto.getVid())
				.setName (dto.getName())
				.setState (dto.getState())
				.setStatus (dto.getStatus())
				.setType (typeName)
				.setDescription (description);
	}
	
}
