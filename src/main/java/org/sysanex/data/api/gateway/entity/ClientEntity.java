/*
 * JPA entity for the client table, keyed by an assigned string id, holding a username and
 * password.
 */
package org.sysanex.data.api.gateway.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "client")
public class ClientEntity {
    @Id
    private String id;

    private String username;

    /**
     * 密码经过加密
     */
    private String password;
}
