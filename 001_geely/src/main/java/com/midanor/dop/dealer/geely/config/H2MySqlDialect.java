package com.midanor.dop.dealer.geely.config;

import java.sql.Types;

import org.hibernate.dialect.H2Dialect;

/**
 * The dialect for H2, which stands in for the MySQL server the code was written for: the entities map
 * MySQL text columns with {@code length = -1}, which becomes an unbounded varchar here.
 */
public class H2MySqlDialect extends H2Dialect {

    public H2MySqlDialect() {
        super();
        registerColumnType(Types.VARCHAR, 0, "varchar");
    }
}
