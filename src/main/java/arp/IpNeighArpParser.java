package arp;

import android.text.TextUtils;

import log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.obvenia.logreporter.model.CommandResult;
import com.obvenia.logreporter.utils.ShellUtil;

public class IpNeighArpParser implements ArpParser {

	@Override
	public List getArpTable() {
		String tag = "IpNeighParser";
		
		// 1. Get ip neighbour info.
		Logger.debug(tag, "getArpTable");
		CommandResult cr = ShellUtil.execCommand("ip neigh", false);
		String[] ipNeighs = null;
		// A non-zero exit or empty output leaves ipNeighs null, so an empty list is returned.
		// Lines stay unparsed.
		if (cr.getResult() == 0 && !TextUtils.isEmpty(cr.getResponseMsg())) {
			ipNeighs = cr.getResponseMsg().split("\n");
		}				
		
		// 2. Collect the result lines.
		List items = new ArrayList();
		if (ipNeighs != null) { // 结果可能为null
			items.addAll(Arrays.asList(ipNeighs));
        }

		return items;
	}

}
