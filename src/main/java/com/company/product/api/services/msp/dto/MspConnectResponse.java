/*
 * Typed reply of saveMspInfo; it adds nothing to result and reason.
 */
package com.company.product.api.services.msp.dto;

import com.company.product.api.services.multitenancy.remotetenant.call.AbstractConnectionResponse;

public class MspConnectResponse extends AbstractConnectionResponse {
}
