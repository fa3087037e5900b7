package arp;

import java.util.List;

public interface ArpParser {
	/**
	 * Returns raw table lines, and the implementations here never return null.
	 */
	List getArpTable();
}
