// Stand-in for Minecraft 1.21.1: reads data-pack JSON files straight from the class path.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** The data packs: every {@code data/} folder on the class path. */
public final class ResourceManager {

    private ResourceManager() {
    }

    /** Every copy of {@code data/<namespace>/<path>} on the class path, parsed. */
    public static List<JsonElement> readAll(String namespace, String path) {
        List<JsonElement> files = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader()
                    .getResources("data/" + namespace + "/" + path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    files.add(JsonParser.parseReader(reader));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return files;
    }

    /** The first copy of {@code data/<namespace>/<path>}, if any. */
    public static Optional<JsonElement> read(String namespace, String path) {
        return readAll(namespace, path).stream().findFirst();
    }
}
