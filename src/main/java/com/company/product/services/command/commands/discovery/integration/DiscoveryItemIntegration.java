/*
 * Each platform supplies one implementation, which the list command calls through
 * getDiscoveryItems and the info command through getDiscoveryItem, looked up by the vid's leading
 * part.
 */
package com.company.product.services.command.commands.discovery.integration;

import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;

import java.util.List;

/**
 * Reads the discovery items of one platform from the director.
 */
public interface DiscoveryItemIntegration {

    List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException;

    DiscoveryItemInfo getDiscoveryItem(String vid) throws CommandException;
}
