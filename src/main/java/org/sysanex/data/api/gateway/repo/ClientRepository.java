/*
 * Spring Data repository for clients keyed by String id; both queries are derived from their
 * method names and run in read-only transactions.
 */
package org.sysanex.data.api.gateway.repo;

import java.util.Optional;

import org.sysanex.common.spring.BaseRepository;
import org.sysanex.data.api.gateway.entity.ClientEntity;
import org.springframework.transaction.annotation.Transactional;

public interface ClientRepository extends BaseRepository<ClientEntity, String> {
    @Transactional(readOnly = true)
    Optional<ClientEntity> findByUsernameAndPassword(String username, String password);

    /**
     * Returns the match count instead of the entity, zero when the credentials match no client.
     */
    @Transactional(readOnly = true)
    long countByUsernameAndPassword(String username, String password);
}
