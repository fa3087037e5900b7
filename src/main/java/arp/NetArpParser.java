package arp;

import log.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * This class reads the lines of the /proc/net/arp table.
 */
public class NetArpParser implements ArpParser {

	@Override
	public List getArpTable() {
		String tag = "NetArpParser";
		
		Logger.debug(tag, "getArpTable");
		List items = new ArrayList();
		BufferedReader bufReader = null;
		try {
			bufReader = new BufferedReader(new FileReader("/proc/net/arp"));
			String line = null;
			// Every line is kept, including the header row of /proc/net/arp, so callers must skip
			// it.
			while ((line = bufReader.readLine()) != null) {
				items.add(line);
			}
		} catch (Exception e) {
			Logger.error(tag, "getArpTable() error when readLine()", e);
		} finally { // try-catch-finally模式
			// This is null when opening the file threw.
			if (bufReader != null) {
				try {
					bufReader.close();
					Logger.debug(tag, "finish bufReader.close()");
				} catch (Exception e) {
					Logger.error(tag, "call bufReader.close() throw IOException", e);
				}
			}
		}		
		
		return items;
	}

}
