// Stand-in for the host (Minecraft): ServerAdvancementLoader, loads advancements from data/<namespace>/advancement/**.json.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2989 implements class_4013 {
    private static final Logger LOGGER = LoggerFactory.getLogger("ServerAdvancementLoader");
    private static final String DIRECTORY = "advancement";

    private Map<class_2960, class_8779> advancements = Map.of();

    public class_2989() {
    }

    /** reload */
    @Override
    public void method_14491(class_3300 manager) {
        Map<class_2960, class_8779> loaded = new LinkedHashMap<>();
        manager.method_14488(DIRECTORY, id -> id.method_12832().endsWith(".json")).forEach((location, resource) -> {
            String path = location.method_12832();
            class_2960 id = class_2960.method_60655(location.method_12836(),
                    path.substring(DIRECTORY.length() + 1, path.length() - ".json".length()));
            try (Reader reader = resource.method_43039()) {
                loaded.put(id, parse(id, JsonParser.parseReader(reader).getAsJsonObject()));
            } catch (Exception exception) {
                LOGGER.error("Parsing error loading custom advancement {}: {}", id, exception.getMessage());
            }
        });
        advancements = loaded;
        LOGGER.info("Loaded {} advancements", loaded.size());
    }

    /**
     * Keeps only the criteria, as raw JSON, and the requirements, ignoring parent, display and
     * rewards. So a criterion with an unknown trigger, or an advancement whose parent is missing,
     * still loads here, whereas Minecraft rejects the first and drops the second.
     */
    private static class_8779 parse(class_2960 id, JsonObject json) {
        Map<String, JsonObject> criteria = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("criteria").entrySet()) {
            criteria.put(entry.getKey(), entry.getValue().getAsJsonObject());
        }
        List<List<String>> requirements = new ArrayList<>();
        if (json.has("requirements")) {
            for (JsonElement group : json.getAsJsonArray("requirements")) {
                List<String> names = new ArrayList<>();
                for (JsonElement name : (JsonArray) group) {
                    if (!criteria.containsKey(name.getAsString())) {
                        throw new IllegalArgumentException("Unknown required criterion '" + name.getAsString() + "'");
                    }
                    names.add(name.getAsString());
                }
                requirements.add(names);
            }
        } else {
            for (String name : criteria.keySet()) requirements.add(List.of(name));
        }
        return new class_8779(id, criteria, requirements);
    }

    /** get */
    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }

    Collection<class_8779> all() {
        return advancements.values();
    }
}
