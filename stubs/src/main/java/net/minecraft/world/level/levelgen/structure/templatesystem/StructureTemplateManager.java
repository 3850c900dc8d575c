// Stand-in for Minecraft 1.20.1: templates by id; registered ones, else a blank placeholder for a data/<ns>/structures/<path>.nbt resource that exists on the classpath or in a datapack folder, else none.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new LinkedHashMap<>();
    /** Datapack root folders searched for data/<ns>/structures/<path>.nbt (the host adds them). */
    public final List<Path> dataFolders = new ArrayList<>();

    public void register(ResourceLocation id, StructureTemplate template) {
        templates.put(id, template);
    }

    /** get(id). */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        StructureTemplate template = templates.get(id);
        if (template == null && resourceExists(id)) {
            template = new StructureTemplate();
            templates.put(id, template);
        }
        return Optional.ofNullable(template);
    }

    private boolean resourceExists(ResourceLocation id) {
        String rel = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        for (Path folder : dataFolders) {
            if (Files.isRegularFile(folder.resolve(rel))) {
                return true;
            }
        }
        ClassLoader loader = StructureTemplateManager.class.getClassLoader();
        return loader != null && loader.getResource(rel) != null;
    }
}
