// Stand-in for Bukkit's YamlConfiguration: reads a YAML file with SnakeYAML; a file that can't be read is empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<String, Object> values) {
        super(values);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // Bad YAML throws here, unlike Bukkit, which logs it.
            Map<String, Object> values = new Yaml().load(reader);
            return new YamlConfiguration(values == null ? new HashMap<>() : values);
        } catch (IOException e) {
            return new YamlConfiguration(new HashMap<>());
        }
    }
}
