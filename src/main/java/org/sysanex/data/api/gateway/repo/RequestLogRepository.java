/*
 * Reactive MongoDB repository for request log documents with String ids; RequestLogger uses its
 * save.
 */
package org.sysanex.data.api.gateway.repo;

import org.sysanex.data.api.gateway.entity.RequestLogDocument;
import org.springframework.data.mongodb.repository.ReactiveMongoRepository;

public interface RequestLogRepository extends ReactiveMongoRepository<RequestLogDocument, String> {

}
