/*
 * Client settings screen with two groups of toggle buttons, each bound to a getter and setter of
 * OneDimensionConfig. The world creation group holds the preset preselection, and the world rules
 * group holds the four void-gate and wrap flags. init computes a vertically centred layout,
 * shrinking its gaps to fit the window, and stores the heading and note positions in fields.
 * extractRenderState later reads those fields to draw the headings, the header and footer bars and
 * the version stamp. When the client is in a world it does not host, the rule toggles are disabled
 * and a note explains why.
 */
package codx.onedimension.client;

import codx.codxlib.api.ui.CodxWidgets;
import codx.onedimension.OneDimensionConfig;
import codx.onedimension.platform.Services;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OneDimensionConfigScreen extends Screen {

    private static final int ACCENT = 0xFF9B5FD0;
    private static final int HEADER_H = 33;
    private static final int FOOTER_H = 36;
    private static final int SIDE_PAD = 8;
    private static final int BAR_TOP = 0xC0101012;
    private static final int BAR_FADE = 0x60101012;
    private static final int LINE_DARK = 0xFF000000;
    private static final int LINE_LIGHT = 0x22FFFFFF;
    private static final int TITLE_COLOR = 0xFFFFFFFF;
    private static final int SUBTITLE_COLOR = 0xFFB0B0B0;
    private static final int TAG_COLOR = 0xFF8A8A8A; // version stamp

    private static final int ROW_WIDTH = 220;
    private static final int ROW_HEIGHT = 20;
    private static final int ROW_GAP = 4;
    private static final int HEADING_HEIGHT = 14;
    private static final int GROUP_GAP = 12;
    private static final int HEADING_COLOR = 0xFFB9A0D8;
    private static final int NOTE_COLOR = 0xFF8A8A8A;

    private static final Component TITLE = Component.translatable("onedimension.config.title");
    private static final Component SUBTITLE = Component.translatable("onedimension.config.subtitle");
    private static final Component GROUP_WORLD_CREATION = Component.translatable("onedimension.config.group.world_creation");
    private static final Component GROUP_WORLD_RULES = Component.translatable("onedimension.config.group.world_rules");
    private static final Component REMOTE_NOTE = Component.translatable("onedimension.config.remote_note");
    /**
     * Must equal the number of toggles init adds under the world rules heading, or contentHeight
     * misjudges the block size.
     */
    private static final int WORLD_RULE_ROWS = 4;

    private final Screen parent;
    private int worldCreationHeadingY;
    private int worldRulesHeadingY;
    /**
     * Stays at -1 until init places the note, and rendering skips the note while it is negative.
     */
    private int remoteNoteY = -1;
    private boolean worldRulesEditable = true;

    public OneDimensionConfigScreen(Screen parent) {
        super(TITLE);
        this.parent = parent;
    }

    private int contentTop() {
        return HEADER_H + 1;
    }

    private int contentBottom() {
        return height - FOOTER_H - 1;
    }

    /** Total height of the two groups at the given row/group gaps. */
    private static int contentHeight(int rowGap, int groupGap) {
        // With the default gaps of 4 and 12 this gives 14 + 20 + 12 + 14 + 4 × 24 − 4 = 152
        // pixels; the gap after the last rule row is dropped.
        return HEADING_HEIGHT + ROW_HEIGHT + groupGap
                + HEADING_HEIGHT + WORLD_RULE_ROWS * (ROW_HEIGHT + rowGap) - rowGap;
    }

    @Override
    protected void init() {
        // World rules are only editable from the title screen or on this client's own integrated server.
        worldRulesEditable = mayEditWorldRules();

        int bodyTop = contentTop();
        int x = width / 2 - ROW_WIDTH / 2;

        // A read-only layout keeps room for the one-line note plus a 4-pixel gap under the last
        // row.
        int reservedBottom = worldRulesEditable ? 0 : 4 + font.lineHeight;
        int available = contentBottom() - bodyTop - reservedBottom;

        // Shrink the gaps until the content fits.
        int rowGap = ROW_GAP;
        int groupGap = GROUP_GAP;
        // Each step takes a pixel from whichever gap is larger, preferring the row gap on a tie.
        // With 140 pixels available, groupGap falls from 12 to 4 (144), then rowGap to 3 (141),
        // then groupGap to 3 (140), which fits. If both reach zero, the 128-pixel minimum is kept
        // even when it overflows.
        while (contentHeight(rowGap, groupGap) > available && (rowGap > 0 || groupGap > 0)) {
            if (groupGap > rowGap) groupGap--; else rowGap--;
        }
        int pitch = ROW_HEIGHT + rowGap;
        int blockHeight = contentHeight(rowGap, groupGap);
        // Centres the block in the space left; when it still overflows, the offset clamps to 0 so
        // the block starts at the top.
        int y = bodyTop + Math.max(0, (available - blockHeight) / 2);

        worldCreationHeadingY = y;
        y += HEADING_HEIGHT;
        // The preset toggle is passed editable true regardless of which world the client is in.
        addRenderableWidget(toggle(x, y, "default_world_type",
                OneDimensionConfig::preselectWorldType, OneDimensionConfig::setPreselectWorldType, true));
        y += ROW_HEIGHT + groupGap;

        worldRulesHeadingY = y;
        y += HEADING_HEIGHT;
        addRenderableWidget(toggle(x, y, "void_damage",
                OneDimensionConfig::voidDamageEnabled, OneDimensionConfig::setVoidDamageEnabled, worldRulesEditable));
        y += pitch;
        addRenderableWidget(toggle(x, y, "death_band",
                OneDimensionConfig::voidDeathBandEnabled, OneDimensionConfig::setVoidDeathBandEnabled, worldRulesEditable));
        y += pitch;
        addRenderableWidget(toggle(x, y, "fall_safe",
                OneDimensionConfig::voidFallFromEndSafe, OneDimensionConfig::setVoidFallFromEndSafe, worldRulesEditable));
        y += pitch;
        addRenderableWidget(toggle(x, y, "world_wrap",
                OneDimensionConfig::worldWrapEnabled, OneDimensionConfig::setWorldWrapEnabled, worldRulesEditable));
        // The note goes 4 pixels below the last rule row, matching the space reserved above.
        y += ROW_HEIGHT + 4;

        remoteNoteY = y;

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose())
                .bounds(width / 2 - 100, height - 27, 200, 20)
                .build());
    }

    private Button toggle(int x, int y, String key, BooleanSupplier getter, Consumer<Boolean> setter, boolean editable) {
        Button button = CodxWidgets.toggle(x, y, ROW_WIDTH, ROW_HEIGHT,
                Component.translatable("onedimension.config." + key), getter, setter);
        // Disabled toggles show the remote-server note as their tooltip instead of their own
        // description.
        button.setTooltip(Tooltip.create(editable
                ? Component.translatable("onedimension.config." + key + ".tooltip")
                : REMOTE_NOTE));
        button.active = editable;
        return button;
    }

    /** True outside a world, or when this client runs its own integrated server. */
    private static boolean mayEditWorldRules() {
        Minecraft minecraft = Minecraft.getInstance();
        // A null level means no world is loaded, as at the title screen; hasSingleplayerServer is
        // true when this client runs the integrated server.
        return minecraft.level == null || minecraft.hasSingleplayerServer();
    }

    @Override
    public void onClose() {
        // Returns to the screen that opened this one.
        minecraft.setScreenAndShow(parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractTransparentBackground(graphics);

        int headerBottom = HEADER_H;
        int footerTop = height - FOOTER_H;
        // The header and footer gradients run from the darker bar colour toward the faded one, and
        // each is edged by a one-pixel pair of dark and light lines.
        graphics.fillGradient(0, 0, width, headerBottom, BAR_TOP, BAR_FADE);
        graphics.fillGradient(0, footerTop, width, height, BAR_FADE, BAR_TOP);
        graphics.fill(0, headerBottom, width, headerBottom + 1, LINE_DARK);
        graphics.fill(0, headerBottom + 1, width, headerBottom + 2, LINE_LIGHT);
        graphics.fill(0, footerTop - 1, width, footerTop, LINE_LIGHT);
        graphics.fill(0, footerTop, width, footerTop + 1, LINE_DARK);

        graphics.centeredText(font, title, width / 2, 7, TITLE_COLOR);
        graphics.fill(width / 2 - 20, 18, width / 2 + 20, 18 + 1, ACCENT);
        graphics.centeredText(font, SUBTITLE, width / 2, 21, SUBTITLE_COLOR);

        Component tag = Component.literal(Services.PLATFORM.getModVersion());
        // Right-aligned by SIDE_PAD and vertically centred in the header bar.
        graphics.text(font, tag, width - SIDE_PAD - font.width(tag), (headerBottom - font.lineHeight) / 2, TAG_COLOR);

        int leftX = width / 2 - ROW_WIDTH / 2;
        // Headings are drawn 3 pixels into their 14-pixel rows, at the same x as the buttons.
        graphics.text(font, GROUP_WORLD_CREATION, leftX, worldCreationHeadingY + 3, HEADING_COLOR);
        graphics.text(font, GROUP_WORLD_RULES, leftX, worldRulesHeadingY + 3, HEADING_COLOR);
        if (!worldRulesEditable && remoteNoteY >= 0) {
            graphics.centeredText(font, REMOTE_NOTE, width / 2, remoteNoteY, NOTE_COLOR);
        }

        // Called last so the widgets draw over the bars and headings.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
}
