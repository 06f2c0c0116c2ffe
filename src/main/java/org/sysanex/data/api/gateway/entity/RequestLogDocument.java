/*
 * MongoDB document for one logged request, recording which client called which URI and when.
 */
package org.sysanex.data.api.gateway.entity;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import lombok.Data;

@Data
@Document
public class RequestLogDocument {
    @Id
    private String id;

    private String clientId;

    private String uri;

    private long timestamp;
}
