// ModLauncher stand-in: the system class loader, through which Mixin weaves the mod into the game
package cpw.mods.modlauncher;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class TransformingClassLoader extends ClassLoader {
    private static TransformingClassLoader instance;
    private static IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    /**
     * ModLauncher sends classes through its transformation services. Here only game, Forge, mod
     * and example classes are read from the parent and passed straight to the Mixin transformer.
     */
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft(forge)?|com\\.telvivo|example)\\..*")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded == null) {
            if (transformer == null) {
                startMixin();
            }
            byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
            loaded = defineClass(name, bytes, 0, bytes.length);
        }
        return loaded;
    }

    private static byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static void startMixin() {
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        // The configs come from the mixin.configs system property, where Forge reads them from
        // each mod jar's MixinConfigs manifest entry.
        Mixins.addConfigurations(System.getProperty("mixin.configs").split(","));
        try {
            // Not public: without it no mixin is applied
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<String, Object> properties = new HashMap<>();

        public String getName() { return "ModLauncher"; }
        public boolean isValid() { return true; }

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) {
                transformer = factory.createTransformer();
            }
            super.offer(internal);
        }

        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return instance.getResourceAsStream(name); }

        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(readClass(name.replace('/', '.'))).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) {
            return new IPropertyKey() {
                public String toString() { return name; }
            };
        }

        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key.toString(), value); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key.toString(), defaultValue); }
    }
}
