package arp;

import android.text.TextUtils;

import log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app2.ShellUtil2;

public class IpNeighArpParser implements ArpParser {

	@Override
	public List getArpTable() {
		String tag = "IpNeighParser";
		
		// 1. Get ip neighbour info.
		Logger.debug(tag, "getArpTable");
		ShellUtil2.CommandResult2 cr = ShellUtil2.exec("ip neigh", false);
		String[] ipNeighs = null;
		// A non-zero exit or empty output leaves ipNeighs null, so an empty list is returned.
		// Lines stay unparsed.
		if (cr.exitCode == 0 && !TextUtils.isEmpty(cr.output)) {
			ipNeighs = cr.output.split("\n");
		}				
		
		// 2. Collect the result lines.
		List items = new ArrayList();
		if (ipNeighs != null) { // 结果可能为null
			items.addAll(Arrays.asList(ipNeighs));
        }

		return items;
	}

}
