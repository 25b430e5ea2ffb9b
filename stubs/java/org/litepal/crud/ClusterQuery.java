// Stand-in for LitePal's ClusterQuery: DataSupport.select(...).where(...).find(...).
package org.litepal.crud;

import java.util.List;

/**
 * Unlike LitePal's ClusterQuery, this one has no order, limit or offset.
 */
public class ClusterQuery {
    private String[] columns;
    private String[] conditions;

    ClusterQuery() {
    }

    public ClusterQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    /** conditions: a where clause with '?' marks, then its values. */
    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, DataSupport.clause(conditions), DataSupport.args(conditions));
    }
}
