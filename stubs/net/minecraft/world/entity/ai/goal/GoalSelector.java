// Host stand-in.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
    private record Entry(int priority, Goal goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();
    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); goals.sort(Comparator.comparingInt(Entry::priority)); }
    /**
     * Ticks all running goals each call; the game ticks goals not needing every tick only on
     * alternate ticks.
     */
    public void tick() {
        EnumSet<Goal.Flag> held = EnumSet.noneOf(Goal.Flag.class);
        for (Entry e : goals) {
            Goal g = e.goal();
            boolean free = Collections.disjoint(held, g.getFlags());
            if (running.contains(g) && !(free && g.m_8045_())) { running.remove(g); g.m_8041_(); }
            else if (!running.contains(g) && free && g.m_8036_()) { running.add(g); g.m_8056_(); }
            if (running.contains(g)) held.addAll(g.getFlags());
        }
        for (Entry e : goals) if (running.contains(e.goal())) e.goal().m_8037_();
    }
}
