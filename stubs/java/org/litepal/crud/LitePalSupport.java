// Stand-in for LitePal (org.litepal.crud.LitePalSupport), kept in stubs/: LitePal is not served. Entities extend it;
// save() and clearSavedState() are the members the app calls. The SQL lives in LitePalStore.
package org.litepal.crud;

import java.util.HashMap;
import java.util.Map;

public class LitePalSupport {
    /** Row id once saved (0 = not saved); not a column of its own, the table's id column holds it. */
    long baseObjId;
    /** Foreign keys learned when a saved parent holds this unsaved object in a list; written when this object is saved. */
    final Map<String, Long> pendingForeignKeys = new HashMap<>();

    /** Inserts the row, or updates it when this object was saved before (inserting again if that row is gone). */
    public boolean save() {
        // A failure throws out of here and true is always returned, whereas LitePal's save()
        // returns false on failure.
        LitePalStore.save(this);
        return true;
    }

    /** Forgets the row id, so that the next save() inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}
