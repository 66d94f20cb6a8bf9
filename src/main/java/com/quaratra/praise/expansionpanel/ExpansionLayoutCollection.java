package com.quaratra.praise.expansionpanel;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of ExpansionLayouts. With openOnlyOne(true), expanding one of them folds the others.
 */
public class ExpansionLayoutCollection {
    private final List<ExpansionLayout> layouts = new ArrayList<>();
    /**
     * Starts true: expanding one folds the rest.
     */
    private boolean openOnlyOne = true;

    /** true: at most one layout of the group stays expanded. */
    public ExpansionLayoutCollection openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }

    /** Adds a layout to the group. */
    public ExpansionLayoutCollection add(ExpansionLayout layout) {
        if (layout != null && !layouts.contains(layout)) {
            layouts.add(layout);
            // Registers back on the layout so its expand reaches onExpanded.
            layout.addCollection(this);
        }
        return this;
    }

    void onExpanded(ExpansionLayout expanded) {
        if (!openOnlyOne) return;
        for (ExpansionLayout other : layouts) {
            // The others fold with a slide. Their collapse does not notify, so this loop never
            // re-enters.
            if (other != expanded && other.isExpanded()) other.collapse(true);
        }
    }
}
