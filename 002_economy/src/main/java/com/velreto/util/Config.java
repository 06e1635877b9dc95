package com.velreto.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML settings file whose settings are the public fields of the subclass. The subclass sets
 * CONFIG_FILE and CONFIG_HEADER in its constructor; each field's value is its default.
 */
public abstract class Config {
	
	protected File CONFIG_FILE;
	protected String CONFIG_HEADER;
	
	/**
	 * Writes the file with the header and every field when it is missing; otherwise reads every
	 * field back from it, a field the file lacks keeping its default, and writes it again.
	 */
	public void init() throws InvalidConfigurationException {
		if(!CONFIG_FILE.exists()) {
			CONFIG_FILE.getParentFile().mkdirs();
			save();
			return;
		}
		try(Reader reader = new InputStreamReader(new FileInputStream(CONFIG_FILE), StandardCharsets.UTF_8)) {
			Map<?, ?> values = new Yaml().load(reader);
			for(Field field : getSettings()) {
				if(values != null && values.containsKey(field.getName())) {
					field.set(this, convert(field.getGenericType(), values.get(field.getName())));
				}
			}
		}
		catch(Exception ex) {
			throw new InvalidConfigurationException(ex);
		}
		save();
	}
	
	/**
	 * Writes the header, as comment lines, and every field.
	 */
	public void save() throws InvalidConfigurationException {
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(CONFIG_FILE), StandardCharsets.UTF_8)) {
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			for(Field field : getSettings()) {
				values.put(field.getName(), field.get(this));
			}
			DumperOptions options = new DumperOptions();
			options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
			options.setSplitLines(false);
			writer.write("# " + CONFIG_HEADER.replace("\n", "\n# ") + "\n\n");
			new Yaml(options).dump(values, writer);
		}
		catch(Exception ex) {
			throw new InvalidConfigurationException(ex);
		}
	}
	
	private Field[] getSettings() {
		return Arrays.stream(getClass().getFields()).filter(field -> !Modifier.isStatic(field.getModifiers())).toArray(Field[]::new);
	}
	
	/**
	 * Turns a value read from YAML into the field's type: map keys become Strings and numbers the
	 * field's number type, so "15: 250" reads as "15" -> 250.0 into a HashMap<String, Double>.
	 */
	private static Object convert(Type type, Object value) {
		if(value == null) {
			return null;
		}
		if(type instanceof ParameterizedType) {
			Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
			HashMap<String, Object> map = new HashMap<String, Object>();
			for(Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(entry.getKey()), convert(valueType, entry.getValue()));
			}
			return map;
		}
		if(type == String.class) {
			return String.valueOf(value);
		}
		if(type == int.class || type == Integer.class) {
			return ((Number) value).intValue();
		}
		if(type == double.class || type == Double.class) {
			return ((Number) value).doubleValue();
		}
		return value;
	}
	
}
