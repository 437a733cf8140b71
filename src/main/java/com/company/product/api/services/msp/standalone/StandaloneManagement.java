/*
 * Proxied by the adaptor builder; a null mspInfo is posted as a JSON null element of data.
 */
package com.company.product.api.services.msp.standalone;

import com.company.product.api.services.msp.dto.MspConnectResponse;

public interface StandaloneManagement {

    /**
     * Saves the MSP connection info; null accepts the certificate of the stored connection.
     */
    MspConnectResponse saveMspInfo(Object mspInfo);
}
