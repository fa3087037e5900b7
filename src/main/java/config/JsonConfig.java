package config;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.util.IOUtils;

import java.nio.charset.Charset;

public class JsonConfig {

	/**
	 * Defaults: BrowserSecure is the only serializer feature, and filters and parser features
	 * start as empty arrays rather than null.
	 */
	private Charset charset = IOUtils.UTF8;
	
	private ParserConfig parserConfig = ParserConfig.getGlobalInstance();
	
	private SerializeConfig serializeConfig = SerializeConfig.getGlobalInstance();
	
	private SerializerFeature[] serializerFeatures = new SerializerFeature[] {SerializerFeature.BrowserSecure};
	
	private SerializeFilter[] serializeFilters = new SerializeFilter[0];
	
	private Feature[] parserFeatures = new Feature[0];
	
	private boolean ignoreErrors = true;
	
}
