/*
 * Wraps arbitrary data in list rows tagged with a type and a group, with static helpers that
 * unwrap, filter, segment and locate rows in a flat list. The wrap methods build rows and the
 * adapter dispatches on type. The position helpers match rows by identity (==), so the row passed
 * in must be the same instance held in the list. Data is cast unchecked to the caller's T, so a
 * wrong T fails only where an element is used.
 */
package com.prinetra.university.common_work.multitype;

import java.util.ArrayList;
import java.util.List;

public class ListItem {
	private int group;
	private int type;
	private Object data;

	public static <T> List<T> filterByTypes(List<ListItem> items, List<Integer> types) {
		List<T> result = new ArrayList<>();
		for (ListItem item : items) {
			// contains boxes the int type, so matching uses Integer equality. Output keeps list
			// order.
			if (types.contains(item.getType())) {
				result.add((T) item.getData());
			}
		}
		return result;
	}

	public static <T> List<T> extractData(List<ListItem> items) {
		List<T> result = new ArrayList<>();
		for (ListItem item : items) {
			result.add((T) item.getData());
		}
		return result;
	}

	// Each run of consecutive items with the given type becomes its own list
	public static <T> List<List<T>> groupByType(List<ListItem> items, int type) {
		List<List<T>> result = new ArrayList<>();
		List<T> segment = null;
		for (ListItem item : items) {
			// Any row of another type closes the open segment. For example, types [1,1,2,1] with
			// type 1 give [[d0,d1],[d3]].
			if (item.getType() == type) {
				if (segment == null) {
					segment = new ArrayList<>();
					result.add(segment);
				}
				segment.add((T) item.getData());
			} else if (segment != null) {
				segment = null;
			}
		}
		return result;
	}

	/**
	 * Segments the list as groupByType does, but a row joins a segment only if both its group and
	 * its type match.
	 */
	public static <T> List<List<T>> groupByGroupAndType(List<ListItem> items, int group, int type) {
		List<List<T>> result = new ArrayList<>();
		List<T> segment = null;
		for (ListItem item : items) {
			if (item.getGroup() == group && item.getType() == type) {
				if (segment == null) {
					segment = new ArrayList<>();
					result.add(segment);
				}
				segment.add((T) item.getData());
			} else if (segment != null) {
				segment = null;
			}
		}
		return result;
	}

	public static int typePositionAt(List<ListItem> items, int position) {
		return typePositionOf(items, items.get(position));
	}

	/**
	 * Starts at -1, counts earlier rows of the same type and adds one for the item itself. For
	 * example, types [1,2,1,1] with the item at index 3 give 2. If the item is not in the list,
	 * the result is the count of all same-type rows minus one.
	 */
	public static int typePositionOf(List<ListItem> items, ListItem item) {
		int result = -1;
		for (int i = 0; i < items.size(); i++) {
			ListItem current = items.get(i);
			if (current == item) {
				result++;
				break;
			}
			if (current.getType() == item.getType()) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Takes the run of rows of the given type that starts next to position, going forward or
	 * backward, and excludes position itself. It stops at the first row of another type. Backward
	 * hits are inserted at 0 so the result keeps list order.
	 */
	public static List<ListItem> collectSameTypeRun(List<ListItem> items, int type, int position, boolean after) {
		List<ListItem> result = new ArrayList<>();

		if (after) {
			for (int i = position + 1; i < items.size(); i++) {
				ListItem item = items.get(i);
				if (item.getType() == type) {
					result.add(item);
				} else {
					break;
				}
			}
		} else {
			for (int i = position - 1; i >= 0; i--) {
				ListItem item = items.get(i);
				if (item.getType() == type) {
					result.add(0, item);
				} else {
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Inverse of collectSameTypeRun: gathers neighbouring rows until the next row of the given
	 * type, which is excluded.
	 */
	public static List<ListItem> collectUntilType(List<ListItem> items, int type, int position, boolean after) {
		List<ListItem> result = new ArrayList<>();

		if (after) {
			for (int i = position + 1; i < items.size(); i++) {
				ListItem item = items.get(i);
				if (item.getType() != type) {
					result.add(item);
				} else {
					break;
				}
			}
		} else {
			for (int i = position - 1; i >= 0; i--) {
				ListItem item = items.get(i);
				if (item.getType() != type) {
					result.add(0, item);
				} else {
					break;
				}
			}
		}
		return result;
	}

	public static int groupPositionAt(List<ListItem> items, int position) {
		return groupPositionOf(items, items.get(position));
	}

	/**
	 * Starts at 0, so the first row of a group gives 0. If the item is absent, every row in its
	 * group is counted.
	 */
	public static int groupPositionOf(List<ListItem> items, ListItem item) {
		int result = 0;
		for (int i = 0; i < items.size(); i++) {
			ListItem current = items.get(i);
			if (current == item) {
				break;
			}
			if (current.getGroup() == item.getGroup()) {
				result++;
			}
		}
		return result;
	}

	public static int typeGroupPositionAt(List<ListItem> items, int position) {
		return typeGroupPositionOf(items, items.get(position));
	}

	/**
	 * Zero-based count of earlier rows that share both type and group with the item.
	 */
	public static int typeGroupPositionOf(List<ListItem> items, ListItem item) {
		int result = 0;
		for (int i = 0; i < items.size(); i++) {
			ListItem current = items.get(i);
			if (current == item) {
				break;
			}
			if (current.getType() == item.getType() && current.getGroup() == item.getGroup()) {
				result++;
			}
		}
		return result;
	}

	public static List<ListItem> wrapAll(List<?> datas) {
		return wrapAll(0, datas);
	}

	/**
	 * The group defaults to 0.
	 */
	public static List<ListItem> wrapAll(int type, List<?> datas) {
		return wrapAll(0, type, datas);
	}

	public static List<ListItem> wrapAll(int group, int type, List<?> datas) {
		List<ListItem> result = new ArrayList<>();
		// A null list gives an empty result instead of failing.
		if (datas != null) {
			for (Object data : datas) {
				result.add(new ListItem(type, data).setGroup(group));
			}
		}
		return result;
	}

	public static ListItem wrap(Object data) {
		return wrap(0, data);
	}

	public static ListItem wrap(int type, Object data) {
		return new ListItem(type, data);
	}

	public ListItem(Object data) {
		this(0, data);
	}

	/**
	 * group stays 0 until setGroup is called. setGroup returns this so it can chain after
	 * construction.
	 */
	public ListItem(int type, Object data) {
		this.type = type;
		this.data = data;
	}

	public int getGroup() {
		return group;
	}

	public ListItem setGroup(int group) {
		this.group = group;
		return this;
	}

	public int getType() {
		return type;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}


}
