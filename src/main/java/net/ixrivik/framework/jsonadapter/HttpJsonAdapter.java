/*
 * Builds a bean from JSON object text by reflection, matching each field to a key exactly first
 * and then ignoring case. get parses the text and calls bind, which walks the class and its
 * superclasses. List fields go through bindList, and object-valued fields recurse into bind, with
 * the current bean passed along as the outer object so member-class values can be constructed.
 * Every JSON, reflection or runtime failure is rethrown as BizException.
 */
package net.ixrivik.framework.jsonadapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 文本转为 javabean：按字段名（不区分大小写）取值，String 字段取文本，List 字段按元素类型逐个转换，
 * 元素可以是非静态内部类
 */
public class HttpJsonAdapter {

	private static final HttpJsonAdapter instance = new HttpJsonAdapter();

	public static HttpJsonAdapter getInstance() {
		return instance;
	}

	public <T> T get(String json, Class<T> cls) throws BizException {
		try {
			return bind(new JSONObject(json), cls, null);
		} catch (JSONException e) {
			throw new BizException("数据格式错误", e);
		} catch (ReflectiveOperationException e) {
			throw new BizException("无法生成 " + cls.getName(), e);
		} catch (RuntimeException e) {
			throw new BizException("数据格式错误", e);
		}
	}

	private <T> T bind(JSONObject json, Class<T> cls, Object outer)
			throws ReflectiveOperationException, JSONException {
		T bean = newInstance(cls, outer);
		Map<String, String> keys = new HashMap<String, String>();
		for (java.util.Iterator<String> it = json.keys(); it.hasNext();) {
			String key = it.next();
			// If two keys differ only in case, whichever the iterator returns last wins this
			// lowercase slot.
			keys.put(key.toLowerCase(), key);
		}
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Synthetic fields, such as a member class's reference to its outer object, are
				// never filled from JSON.
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
					continue;
				String key = json.has(field.getName()) ? field.getName()
						: keys.get(field.getName().toLowerCase());
				// A missing key or a JSON null leaves the field's initial value as it is.
				if (key == null || json.isNull(key))
					continue;
				field.setAccessible(true);
				Object value = json.get(key);
				if (field.getType() == String.class) {
					// Any value is stored as text, so the number 12 becomes "12" and a nested
					// object becomes its JSON text.
					field.set(bean, String.valueOf(value));
				} else if (List.class.isAssignableFrom(field.getType())) {
					field.set(bean, bindList(value, elementType(field), bean));
				} else if (!field.getType().isPrimitive() && value instanceof JSONObject) {
					field.set(bean, bind((JSONObject) value, field.getType(), bean));
				}
			}
		}
		return bean;
	}

	private List<Object> bindList(Object value, Class<?> element, Object outer)
			throws ReflectiveOperationException, JSONException {
		List<Object> list = new ArrayList<Object>();
		// 服务器无数据时可能给 "" 而不是 []
		if (!(value instanceof JSONArray))
			return list;
		JSONArray array = (JSONArray) value;
		for (int i = 0; i < array.length(); i++) {
			Object item = array.get(i);
			// Non-object items are stored as text even in a list of beans, so [1,{...}] bound to
			// List<Item> gives "1" and then an Item.
			if (element == String.class || !(item instanceof JSONObject))
				list.add(item == JSONObject.NULL ? null : String.valueOf(item));
			else
				list.add(bind((JSONObject) item, element, outer));
		}
		return list;
	}

	private static Class<?> elementType(Field field) {
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType) {
			// Only a plain class argument is used; a raw List, a wildcard or a nested generic such
			// as List<List<X>> falls back to String elements.
			Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (arg instanceof Class)
				return (Class<?>) arg;
		}
		return String.class;
	}

	/**
	 * 非静态内部类用外部对象构造，使字段初始值生效
	 */
	private static <T> T newInstance(Class<T> cls, Object outer) throws ReflectiveOperationException {
		Class<?> enclosing = cls.getEnclosingClass();
		// A non-static class with an enclosing class needs an outer instance for its constructor,
		// while other classes use the no-argument constructor.
		if (enclosing != null && !Modifier.isStatic(cls.getModifiers())) {
			Constructor<T> ctor = cls.getDeclaredConstructor(enclosing);
			ctor.setAccessible(true);
			// When no outer object of the right type is supplied, one is built recursively through
			// its own constructor and is not filled from JSON.
			if (outer == null || !enclosing.isInstance(outer))
				outer = newInstance(enclosing, null);
			return ctor.newInstance(outer);
		}
		Constructor<T> ctor = cls.getDeclaredConstructor();
		ctor.setAccessible(true);
		return ctor.newInstance();
	}
}
