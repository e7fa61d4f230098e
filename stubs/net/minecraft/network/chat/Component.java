// Stand-in for Minecraft's Component: literal or translatable text; a key resolves from
// assets/<namespace>/lang/en_us.json on the class path (the namespace is the key's second part), else stays as it is.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;
    private final Object[] args;

    private Component(String text, boolean translatable, Object... args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static Component m_237113_(String text) { return new Component(text, false); }

    public static Component m_237115_(String key) { return new Component(key, true); }

    public static Component m_237110_(String key, Object... args) { return new Component(key, true, args); }

    public static Component m_237119_() { return new Component("", false); }

    public String getString() {
        if (!translatable) return text;
        String[] parts = text.split("\\.");
        JsonElement format = parts.length > 1 ? language(parts[1]).get(text) : null;
        Object[] strings = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        // Arguments go through String.format here, so a bad specifier or a missing argument
        // throws, while Minecraft's translation formatting falls back to showing the untranslated
        // format text.
        return format == null ? text : String.format(Locale.ROOT, format.getAsString(), strings);
    }

    private static synchronized JsonObject language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
    }
}
