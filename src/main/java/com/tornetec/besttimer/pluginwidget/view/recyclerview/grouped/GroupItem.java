/*
 * Pairs any data object with a group number and a sub-group number, and offers static helpers that
 * query a flat list of such items. The wrap helpers build items whose group and sub-group default
 * to 0. The dataOf helpers gather the data of contiguous matching runs. The indexIn helpers find
 * an item by identity and count the earlier items that share its group, its sub-group or both. The
 * neighbor helpers collect the unbroken run next to a position.
 */
package com.tornetec.besttimer.pluginwidget.view.recyclerview.grouped;

import java.util.ArrayList;
import java.util.List;

public class GroupItem {
    private int group;
    private int subGroup;
    private Object data;

    /**
     * Collects the data of matching items; every contiguous run of matches becomes its own list.
     */
    public static <T> List<List<T>> dataOfGroup(List<GroupItem> items, int group) {
        List<List<T>> all = new ArrayList<>();
        List<T> groupItems = null;
        for (GroupItem item : items) {
            if (item.getGroup() == group) {
                if (groupItems == null) {
                    groupItems = new ArrayList<>();
                    all.add(groupItems);
                }
                // The cast to T is unchecked, so a wrong T fails only where the caller reads an
                // element.
                groupItems.add((T) item.getData());
            } else if (groupItems != null) {
                groupItems = null;
            }
        }
        return all;
    }

    /**
     * Collects the data of matching items; every contiguous run of matches becomes its own list.
     */
    public static <T> List<List<T>> dataOfSubGroup(List<GroupItem> items, int subGroup, int group) {
        List<List<T>> all = new ArrayList<>();
        List<T> subGroupItems = null;
        for (GroupItem item : items) {
            // Both numbers must match, so a matching sub-group inside another group also ends the
            // run.
            if (item.getSubGroup() == subGroup && item.getGroup() == group) {
                if (subGroupItems == null) {
                    subGroupItems = new ArrayList<>();
                    all.add(subGroupItems);
                }
                subGroupItems.add((T) item.getData());
            } else if (subGroupItems != null) {
                subGroupItems = null;
            }
        }
        return all;
    }

    public static int indexInGroupAt(List<GroupItem> items, int position) {
        return indexInGroup(items, items.get(position));
    }

    /**
     * Counts the items before the given one that share its group anywhere in the list, not only in
     * its own run; for example, groups [0,1,0,1] give 1 for the item at index 3. The item is
     * located with ==, so an equal but distinct object never matches, and then every item of that
     * group is counted.
     */
    public static int indexInGroup(List<GroupItem> items, GroupItem item) {
        int result = 0;
        for (int i = 0; i < items.size(); i++) {
            GroupItem check = items.get(i);
            if (check == item) {
                break;
            } else if (check.getGroup() == item.getGroup()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Returns the unbroken run of items with the given group directly after startIndex (forward)
     * or directly before it, without startIndex itself and in list order. For example, groups
     * [1,1,2,1,1] with startIndex 3 give [] backward and the item at 4 forward.
     */
    public static List<GroupItem> neighborsInGroup(List<GroupItem> items, int group, int startIndex, boolean forward) {
        List<GroupItem> neighbors = new ArrayList<>();
        GroupItem item;
        if (forward) {
            for (int i = startIndex + 1; i < items.size(); i++) {
                item = items.get(i);
                if (item.getGroup() == group) {
                    neighbors.add(item);
                } else {
                    break;
                }
            }
        } else {
            for (int i = startIndex - 1; i >= 0 ; i--) {
                item = items.get(i);
                if (item.getGroup() == group) {
                    // Inserting at 0 keeps the result in list order even though the scan runs
                    // backwards.
                    neighbors.add(0, item);
                } else {
                    break;
                }
            }
        }
        return neighbors;
    }

    /**
     * Same scan as neighborsInGroup, but the group argument is compared only with each item's
     * sub-group; the items' group numbers are not checked.
     */
    public static List<GroupItem> neighborsInSubGroup(List<GroupItem> items, int group, int startIndex, boolean forward) {
        List<GroupItem> neighbors = new ArrayList<>();
        GroupItem item;
        if (forward) {
            for (int i = startIndex + 1; i < items.size(); i++) {
                item = items.get(i);
                if (item.getSubGroup() == group) {
                    neighbors.add(item);
                } else {
                    break;
                }
            }
        } else {
            for (int i = startIndex - 1; i >= 0 ; i--) {
                item = items.get(i);
                if (item.getSubGroup() == group) {
                    neighbors.add(0, item);
                } else {
                    break;
                }
            }
        }
        return neighbors;
    }

    public static int indexInSubGroupAt(List<GroupItem> items, int position) {
        return indexInSubGroup(items, items.get(position));
    }

    /**
     * Like indexInGroup, but it matches on sub-group alone, so items with the same sub-group in
     * other groups are counted too.
     */
    public static int indexInSubGroup(List<GroupItem> items, GroupItem item) {
        int result = 0;
        for (int i = 0; i < items.size(); i++) {
            GroupItem check = items.get(i);
            if (check == item) {
                break;
            } else if (check.getSubGroup() == item.getSubGroup()) {
                result++;
            }
        }
        return result;
    }

    public static int indexInGroupAndSubGroupAt(List<GroupItem> items, int position) {
        return indexInGroupAndSubGroup(items, items.get(position));
    }

    /**
     * Counts only earlier items that match both numbers; for example, (group, sub) pairs
     * [(1,0),(1,1),(1,0)] give 1 for the item at index 2.
     */
    public static int indexInGroupAndSubGroup(List<GroupItem> items, GroupItem item) {
        int result = 0;
        for (int i = 0; i < items.size(); i++) {
            GroupItem check = items.get(i);
            if (check == item) {
                break;
            } else if (check.getGroup() == item.getGroup()
                    && check.getSubGroup() == item.getSubGroup()) {
                result++;
            }
        }
        return result;
    }

    public static List<GroupItem> wrapAll(List<?> data) {
        return wrapAllInGroup(0, data);
    }

    public static List<GroupItem> wrapAllInGroup(int group, List<?> data) {
        return wrapAllInGroupAndSubGroup(0, group, data);
    }

    /**
     * The sub-group comes first in the arguments. Each element becomes its own GroupItem, in
     * order, and an empty list gives an empty result.
     */
    public static List<GroupItem> wrapAllInGroupAndSubGroup(int subGroup, int group, List<?> data) {
        List<GroupItem> items = new ArrayList<>();
        for (Object o : data) {
            items.add(new GroupItem(group, o).setSubGroup(subGroup));
        }
        return items;
    }

    /**
     * Group and sub-group are both 0, which matches the default layout and default binder of the
     * adapters.
     */
    public static GroupItem wrap(Object data) {
        return wrapInGroup(0, data);
    }

    public static GroupItem wrapInGroup(int group, Object data) {
        return new GroupItem(group, data);
    }

    public GroupItem(Object data) {
        this(0, data);
    }

    public GroupItem(int group, Object data) {
        this.group = group;
        this.data = data;
    }

    public int getSubGroup() {
        return subGroup;
    }

    /**
     * Returns this so it can be chained after the constructor, which leaves the sub-group at 0.
     */
    public GroupItem setSubGroup(int subGroup) {
        this.subGroup = subGroup;
        return this;
    }

    public int getGroup() {
        return group;
    }

    public Object getData() {
        return data;
    }
}
