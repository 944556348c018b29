/*
 * Checks how level data reaches a GameControler: EmenyHandler turns emeny elements into EmenyInfo
 * entries on its current and original lists, GameParameter.init loads a level's file, and
 * attachChildAllQueueToScene puts the pooled emenies' shadows in a scene. Each test first runs the
 * game to its menu through Player, and the controlers are built on that game with the level as the
 * first entry of their int array.
 */
package com.belvaren.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvaren.tiexue2015_mm.Player;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.game.GameControler;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class LevelFileTest {
    private Player player;

    @Before
    public void startToTheMenu() throws Exception {
        player = new Player();
        assertTrue(player.until(60, () -> player.game.isCurrentSceneMenu));
    }

    /**
     * The controler is built for the level, then GameParameter.init fills its lists from that
     * level's file.
     */
    private GameControler load(int level) {
        GameControler controler = new GameControler(player.game, new int[] { level, 3 });
        new GameParameter().init(controler);
        return controler;
    }

    @Test
    public void emenyElementsBecomeEmenyInfos() throws Exception {
        GameControler controler = new GameControler(player.game, new int[] { 1, 3 });
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        // A namespace-aware SAX reader feeds the handler directly, so the XML is given inline
        // instead of read from a level file.
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(new EmenyHandler(controler));
        // The second element has no modifier, prize or blood children.
        reader.parse(new InputSource(new StringReader("<level>"
                + "<emeny><tiggerTime>2.5</tiggerTime><type>14</type><modifier>4</modifier>"
                + "<x>120</x><y>-150</y><prize>10001</prize><blood>5</blood></emeny>\n"
                + "<emeny><tiggerTime>3</tiggerTime><type>21</type><x>300</x><y>-100</y></emeny>"
                + "</level>")));
        List<EmenyInfo> waves = controler.getCurrentEmenyReadyList();
        assertEquals(2, waves.size());
        EmenyInfo first = waves.get(0), second = waves.get(1);
        assertEquals(2.5f, first.getTiggerTime(), 0);
        assertEquals(14, first.getEmenyType());
        assertEquals("4", first.getModifierNum());
        assertEquals(120, first.getX(), 0);
        assertEquals(-150, first.getY(), 0);
        assertEquals(10001, first.getPrize());
        assertEquals(5, first.getEmenyBlood());
        // Omitted children carry over from the element before, except the prize.
        assertEquals(21, second.getEmenyType());
        assertEquals("4", second.getModifierNum());
        assertEquals(0, second.getPrize());
        assertEquals(5, second.getEmenyBlood());
        // The very same EmenyInfo object sits on both lists.
        assertSame(first, controler.getOriginalEmenyReadyList().get(0));
    }

    @Test
    public void aLevelFileFillsTheWaveListsEndingWithItsBoss() {
        GameControler controler = load(2);
        List<EmenyInfo> waves = controler.getCurrentEmenyReadyList();
        assertTrue(waves.size() > 5);
        // After loading, both lists hold equal entries.
        assertEquals(waves, controler.getOriginalEmenyReadyList());
        // The last entry of level 2 is the emeny of type 1002.
        assertEquals(1002, waves.get(waves.size() - 1).getEmenyType());
        // The first wave's type must have a pooled object in the controler.
        assertTrue(controler.getObject(waves.get(0).getEmenyType()) != null);
    }

    @Test
    public void everyPooledEmenyWithAShadowHasItInTheScene() {
        GameControler controler = new GameControler(player.game, new int[] { 1, 3 });
        Scene scene = new Scene();
        controler.attachChildAllQueueToScene(scene);
        // Types 11 to 28 are probed; one with no pooled object or no shadow is skipped.
        for (int type = 11; type <= 28; type++) {
            IEmenyAction emeny = controler.getObject(type);
            if (emeny != null && emeny.getShadow() != null) {
                assertSame("type " + type, scene, emeny.getShadow().getParent());
            }
        }
    }

    @Test
    public void aMissingLevelFileLeavesTheListsEmpty() {
        // Level 9 has no file; loading it must not throw, and both lists stay empty.
        GameControler controler = load(9);
        assertTrue(controler.getCurrentEmenyReadyList().isEmpty());
        assertTrue(controler.getOriginalEmenyReadyList().isEmpty());
    }
}
