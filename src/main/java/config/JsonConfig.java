package config;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.d_2;

import java.nio.charset.Charset;

import w.h_2;

import y.a1_2;
import y.b1_2;

public class JsonConfig {

	/**
	 * Defaults: BrowserSecure is the only serializer feature, and filters and parser features
	 * start as empty arrays rather than null.
	 */
	private Charset charset = d_2.b;
	
	private a1_2 parserConfig = a1_2.g();
	
	private h_2 serializeConfig = h_2.s();
	
	private SerializerFeature[] serializerFeatures = new SerializerFeature[] {SerializerFeature.BrowserSecure};
	
	private b1_2[] serializeFilters = new b1_2[0];
	
	private Feature[] parserFeatures = new Feature[0];
	
	private boolean ignoreErrors = true;
	
}
