/*
 * Common JPA repository base, marked so Spring creates no bean for it.
 */
package org.sysanex.common.spring;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface BaseRepository<T, ID> extends JpaRepository<T, ID> {

}
