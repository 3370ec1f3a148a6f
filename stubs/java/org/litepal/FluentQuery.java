// Stand-in for LitePal (org.litepal.FluentQuery), kept in stubs/: LitePal is not served. Built by LitePal.where/order;
// only find and findFirst are called.
package org.litepal;

import org.litepal.crud.LitePalStore;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private final String orderBy;

    FluentQuery(String[] conditions, String orderBy) {
        this.conditions = conditions;
        this.orderBy = orderBy;
    }

    /** Every matching row (an ArrayList), in the given order or else in insertion order. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.query(modelClass, conditions, orderBy != null ? orderBy : "id", null, false);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> l = LitePalStore.query(modelClass, conditions, orderBy != null ? orderBy : "id", "1", false);
        return l.isEmpty() ? null : l.get(0);
    }
}
