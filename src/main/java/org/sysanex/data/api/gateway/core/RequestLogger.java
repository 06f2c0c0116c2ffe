/*
 * Writes request log documents to MongoDB through the reactive repository.
 */
package org.sysanex.data.api.gateway.core;

import org.sysanex.data.api.gateway.entity.RequestLogDocument;
import org.sysanex.data.api.gateway.repo.RequestLogRepository;

import reactor.core.publisher.Mono;

public class RequestLogger {
    private RequestLogRepository reqestLogRepo;

    public Mono<RequestLogDocument> log(RequestLogDocument requestLogDoc) {
        // Reactive saves are lazy: the document is stored only once a caller subscribes to the
        // returned Mono.
        return reqestLogRepo.save(requestLogDoc);
    }

    public RequestLogger(RequestLogRepository reqestLogRepo) {
        this.reqestLogRepo = reqestLogRepo;
    }
}
