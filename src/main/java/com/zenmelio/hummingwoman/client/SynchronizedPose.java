/*
 * Lazily parses rotation keyframes of the wave and attack clips into a static cache keyed by clip
 * name. On each call it sets the matching model bones to an eased blend of the two keyframes
 * around a given time. The first apply fills the cache and clear() empties it again. Only rotation
 * channels are read; position and scale keyframes are ignored.
 */
package com.zenmelio.hummingwoman.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmelio.hummingwoman.HummingWoman;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.model.GeoModel;

/**
 * Reads the rotation keyframes of the wave and attack clips from the animation JSON
 * on the client and applies them directly to the model bones, so resource pack
 * replacements of that JSON are followed.
 */
final class SynchronizedPose {
    /**
     * Time is in seconds, parsed from the JSON key string. The three rotation values are in
     * degrees, as the radian conversion in apply shows.
     */
    private record Key(double time, float x, float y, float z) {}
    private record Track(String bone, List<Key> rotations) {}
    /**
     * Null means not loaded yet. A map, even an empty one left by a failed load, means loading is
     * done until the next clear.
     */
    private static Map<String, List<Track>> clips;

    static void clear() {
        clips = null;
    }

    private static void load() {
        Map<String, List<Track>> parsed = new HashMap<>();
        ResourceLocation id = new ResourceLocation(HummingWoman.ID, "animations/humming_woman.animation.json");
        // orElseThrow raises a RuntimeException when the resource is missing, which the catch
        // below treats the same as a parse error.
        try (BufferedReader reader = Minecraft.m_91087_().m_91098_().m_213713_(id).orElseThrow().m_215508_()) {
            JsonObject animations = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations");
            for (String name : List.of("wave", "attack")) {
                List<Track> tracks = new ArrayList<>();
                JsonObject bones = animations.getAsJsonObject("animation.humming_woman." + name).getAsJsonObject("bones");
                for (Map.Entry<String, JsonElement> entry : bones.entrySet()) {
                    JsonObject channels = entry.getValue().getAsJsonObject();
                    // Bones with only position or scale channels get no track, so the controller's
                    // pose for them is left alone.
                    if (!channels.has("rotation")) continue;
                    List<Key> keys = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> frame : channels.getAsJsonObject("rotation").entrySet()) {
                        JsonArray vector = frame.getValue().getAsJsonObject().getAsJsonArray("vector");
                        // A keyframe whose value is not an object holding a vector array throws.
                        // That ends the load, keeping only the clips already completed, because a
                        // clip is stored only after all its bones are read.
                        keys.add(new Key(Double.parseDouble(frame.getKey()), vector.get(0).getAsFloat(), vector.get(1).getAsFloat(), vector.get(2).getAsFloat()));
                    }
                    // JSON member order is not relied on. Sorting by parsed time lets the
                    // bracketing search in apply walk the keys in ascending order.
                    keys.sort(Comparator.comparingDouble(Key::time));
                    tracks.add(new Track(entry.getKey(), keys));
                }
                parsed.put(name, tracks);
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.getLogger().warn("Could not load synchronized pose curves; using GeckoLib controller timing", e);
        }
        // Assigned even after a failure, so a broken file is not re-read every frame. Clips that
        // failed then yield no tracks, and apply does nothing for them.
        clips = parsed;
    }

    static void apply(GeoModel<?> model, String clip, double seconds) {
        if (clips == null) load();
        for (Track track : clips.getOrDefault(clip, List.of())) {
            CoreGeoBone bone = model.getAnimationProcessor().getBone(track.bone());
            if (bone == null || track.rotations().isEmpty()) continue;
            List<Key> keys = track.rotations();
            // b ends as the first key at or after seconds, and a as the key before it. Before the
            // first key both stay key 0, and past the last both become the last key. With keys at
            // 0, 0.5 and 1.0 and seconds 0.7, a is 0.5 and b is 1.0, giving progress 0.4.
            Key a = keys.get(0), b = a;
            for (Key key : keys) {
                b = key;
                if (key.time() >= seconds) break;
                a = key;
            }
            // Equal times give 0 instead of dividing by zero. Keys at 0.0 and 0.5 with seconds
            // 0.25 give progress 0.5, eased 0.5; progress 0.25 eases to about 0.146.
            double progress = b.time() == a.time() ? 0 : Math.max(0, Math.min(1, (seconds - a.time()) / (b.time() - a.time())));
            // cosine easing between the two surrounding keyframes
            float eased = (float)((1 - Math.cos(Math.PI * progress)) / 2);
            // X and Y are negated while Z is kept, then degrees become radians. These set calls
            // overwrite whatever rotation the controller gave these bones this frame.
            bone.setRotX(-Mth.m_14179_(eased, a.x(), b.x()) * 0.017453292F);
            bone.setRotY(-Mth.m_14179_(eased, a.y(), b.y()) * 0.017453292F);
            bone.setRotZ(Mth.m_14179_(eased, a.z(), b.z()) * 0.017453292F);
        }
    }
}
