// Stand-in for Fabric Loader and Mixin's host: applies the mod's mixins, starts it, plays the actions.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.minecraft.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Main extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	static IMixinTransformer transformer;
	static final ClassLoader GAME = new ClassLoader(null) {
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			if (!name.matches("net.minecraft.*|.*Game")) return Class.forName(name);
			byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	};
	final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void main(String... actions) throws Exception {
		MixinBootstrap.init();
		transformer = ((Main) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		// Only plain-string mixin configs and "main" entrypoints are read here, while Fabric
		// Loader also accepts object forms for both and other entrypoint kinds.
		Mod mod = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")), Mod.class);
		for (String config : mod.mixins) Mixins.addConfiguration(config);
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		for (String main : mod.entrypoints.get("main")) ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
		GAME.loadClass(Game.class.getName()).getMethod("play", String[].class).invoke(null, (Object) actions);
	}

	static class Mod {
		List<String> mixins;
		Map<String, List<String>> entrypoints;
	}

	public static class Game {
		public static void play(String... actions) {
			var entity = new class_1309();
			var shield = new class_1799(Map.of(class_9334.field_56396, new class_10707()));
			var held = shield;
			for (String action : actions) {
				switch (action) {
					case "shield" -> entity.startUsing(held = shield);
					case "apple" -> entity.startUsing(held = new class_1799(Map.of()));
					case "stop" -> entity.stopUsingItem();
					default -> entity.tick();
				}
				System.out.println(action + " " + entity.isBlocking() + " " + (entity.getBlockingItem() == held));
			}
		}
	}

	static byte[] bytes(String name) {
		try {
			return Main.class.getResourceAsStream("/" + name.replace('.', '/') + ".class").readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getName() { return "Main"; }
	public boolean isValid() { return true; }
	/**
	 * Returns null here, while Fabric's Knot Mixin service supplies a class provider.
	 */
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("Main"); }
	public InputStream getResourceAsStream(String name) { return Main.class.getResourceAsStream("/" + name); }
	public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
	/**
	 * The transform flag is ignored here, so nodes always come from untransformed bytes; Fabric's
	 * Knot service runs transformers when it is set.
	 */
	public ClassNode getClassNode(String name, boolean transform) { return getClassNode(name); }
	public ClassNode getClassNode(String name, boolean transform, int flags) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, flags);
		return node;
	}

	record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
