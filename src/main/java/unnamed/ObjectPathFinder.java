/*
 * Searches an object graph by reflection for the first object the factory turns into a JSONObject,
 * and caches the route per root class so later roots of that class follow it directly. The search
 * goes depth first through each declared field, then through the superclass, recording a PathNode
 * per step. followCachedPath replays those nodes, and any failure there drops the cached route so
 * the full search runs again.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ObjectPathFinder implements TargetFinder<JSONObject> {

	public static final int TYPE_ROOT = 0;
	public static final int TYPE_SUPERCLASS = 1;
	public static final int TYPE_FIELD = 2;

	/**
	 * Maps a root class to the node list from its last successful search; a new success replaces
	 * the old list.
	 */
	public final Map<Class<?>, List<PathNode>> pathCache;
	public final int maxDepth;

	public ObjectPathFinder(int maxDepth) {
		this.maxDepth = maxDepth;
		pathCache = new HashMap<>();
	}

	@Override
	public JSONObject find(Object root, TypedFactory<JSONObject> factory) {
		JSONObject result = findByCache(root, factory);
		if (result == null) {
			result = searchAndCache(root, factory);
		}

		return result;
	}

	public final JSONObject findByCache(Object root, TypedFactory<JSONObject> factory) {
		Class<?> rootClass = root.getClass();

		List<PathNode> path = pathCache.get(rootClass);
		if (path != null) {
			logMessage("类：" + root.getClass().getCanonicalName() + " 找到匹配的反射路径");

			try {
				return followCachedPath(root, factory, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached both when no route is cached and when replaying one threw or found nothing, so a
		// route that stops matching is forgotten.
		pathCache.remove(rootClass);
		logMessage("类：" + root.getClass().getCanonicalName() + " 匹配的路径异常，重新走模糊匹配");
		return null;
	}

	public final JSONObject followCachedPath(Object root, TypedFactory<JSONObject> factory, List<PathNode> path) throws Exception {
		Class klass = root.getClass();
		for (int i = 0; i < path.size(); i++) {
			PathNode p = path.get(i);

			switch (p.type) {
				case TYPE_ROOT:
					break;
				case TYPE_SUPERCLASS:
					if (klass != null) {
						klass = klass.getSuperclass();
					}
					break;
				default:
					if (root == null) {
						break;
					}

					// Looks the name up only among fields declared on klass, which is why
					// SUPERCLASS nodes must step klass up first; a missing field throws here and
					// findByCache drops the route.
					Field field = klass.getDeclaredField(p.fieldName);
					field.setAccessible(true);
					root = field.get(root);
					// A null field value throws NullPointerException here, which findByCache
					// likewise treats as a broken route.
					klass = root.getClass();

					break;
			}
		}

		if (root != null) {
			JSONObject obj = factory.create(root, klass);
			if (obj != null) {
				logMessage("类：" + klass.getCanonicalName() + " 找到匹配的目标");
				return obj;
			}
		}

		return null;
	}

	public final JSONObject searchAndCache(Object root, TypedFactory<JSONObject> factory) {
		Class rootClass;
		JSONObject result = null;

		List<PathNode> path = new ArrayList<>();
		try {
			rootClass = root.getClass();
			result = searchRecursive(root, rootClass, "", TYPE_ROOT, 1, factory, path);

			if (result != null) {
				// Only a successful search is cached; after a failure or an exception the partly
				// built list is discarded.
				pathCache.put(rootClass, path);
				logPath(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public final JSONObject searchRecursive(Object target, Class klass, String name, int type, int depth, TypedFactory<JSONObject> factory, List<PathNode> path) throws Exception {
		// 超过最大深度不再进行遍历
		if (depth >= maxDepth) {
			// Depth starts at 1, so with maxDepth 3 only depths 1 and 2 are searched; superclass
			// steps use up depth just as field steps do.
			logMessage("遍历达到最大深度：" + depth);
			return null;
		}

		// 非核心逻辑类，不进行遍历
		if (factory.supports(klass)) {
			// A true result from supports leaves this class, its fields and its superclasses out
			// of the search.
			logMessage("非核心逻辑类，跳过：" + klass.getCanonicalName());
			return null;
		}

		logMessage("深度：" + depth + "遍历类：" + klass.getCanonicalName());

		// Added before the class is tried, so on success the list runs in order from the root to
		// the match.
		path.add(new PathNode(klass.getCanonicalName(), name, type));
		JSONObject obj = factory.create(target, klass);

		if (obj != null) {
			logMessage("类：" + klass.getCanonicalName() + " 找到匹配的目标");
			return obj;
		} else {
			int nextDepth = depth + 1;

			Field[] fields = klass.getDeclaredFields();
			if (fields != null && fields.length > 0) {
				for (Field field : fields) {
					field.setAccessible(true);

					Object fieldValue = field.get(target);
					if (fieldValue == null) {
						continue;
					}

					Class fieldClass = fieldValue.getClass();
					// Skips a field holding an object of this exact class, which stops direct
					// self-references; longer cycles are left to the depth limit.
					if (fieldClass != klass) {
						JSONObject result = searchRecursive(fieldValue, fieldClass, field.getName(), TYPE_FIELD, nextDepth, factory, path);
						if (result != null) {
							return result;
						}
					}
				}
			}

			Class superclass = klass.getSuperclass();

			if (superclass != klass) {
				logMessage("查找遍历父类 ： " + superclass);

				JSONObject result = searchRecursive(target, superclass, name, TYPE_SUPERCLASS, nextDepth, factory, path);
				if (result == null) {
					// A failed call takes its own node back off here, so a failed branch leaves
					// path as the caller had it.
					path.remove(path.size() - 1);
				}
				return result;
			} else {
				path.remove(path.size() - 1);
			}
		}

		return null;
	}

	public final void logPath(List<PathNode> path) {
		if (!SceneAdSdk.isDebugMode()) {
			return;
		}

		StringBuilder log = new StringBuilder();
		for (PathNode p : path) {
			log.append(p);
			log.append("\r\n");
		}

		logMessage("path : " + log.toString());
	}

	public final void logMessage(String msg) {
		AdMainInfoReader.log(msg);
	}
}
