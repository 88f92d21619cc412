// Stand-in for the game's scrolling list of rows.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>>
        implements GuiEventListener {
    private final int width;
    private final int height;
    private final int y;
    private final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        this.width = width;
        this.height = height;
        this.y = y;
        this.itemHeight = itemHeight;
    }

    public int getRowWidth() {
        return 220;
    }

    public int getRowLeft() {
        return this.width / 2 - getRowWidth() / 2;
    }

    protected void replaceEntries(Collection<E> entries) {
        this.children.clear();
        this.children.addAll(entries);
        setScrollAmount(this.scrollAmount);
    }

    protected int getItemCount() {
        return this.children.size();
    }

    public double scrollAmount() {
        return this.scrollAmount;
    }

    public void setScrollAmount(double amount) {
        this.scrollAmount = Math.max(0, Math.min(this.children.size() * this.itemHeight + 4 - this.height, amount));
    }

    // Lays the rows out; only those wholly inside the list are shown and clickable.
    private List<E> visible() {
        List<E> shown = new ArrayList<>();
        for (int i = 0; i < this.children.size(); i++) {
            E entry = this.children.get(i);
            entry.x = getRowLeft();
            entry.y = this.y + 4 + i * this.itemHeight - (int) this.scrollAmount;
            entry.width = getRowWidth();
            entry.height = this.itemHeight - 4;
            // Rows cut by the edge are hidden and unclickable here, while the game draws them
            // clipped; with y 40, height 100 and itemHeight 24, row 3 spans 116 to 136 and shows,
            // and row 4 spans 140 to 160 and does not.
            if (entry.y >= this.y && entry.y + entry.height <= this.y + this.height) shown.add(entry);
        }
        return shown;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        visible().forEach(entry -> entry.extractContent(graphics, mouseX, mouseY, false, partialTick));
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY) {
        return visible().stream().anyMatch(entry -> entry.mouseClicked(mouseX, mouseY));
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        int x;
        int y;
        int width;
        int height;

        public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered, float partialTick);

        public abstract List<? extends GuiEventListener> children();

        public abstract List<? extends NarratableEntry> narratables();

        @Override
        public boolean mouseClicked(double mouseX, double mouseY) {
            return children().stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY));
        }

        public int getContentX() {
            return this.x;
        }

        public int getContentY() {
            return this.y;
        }

        public int getContentRight() {
            return this.x + this.width;
        }

        public int getContentHeight() {
            return this.height;
        }
    }
}
