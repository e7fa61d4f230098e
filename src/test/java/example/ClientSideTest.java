/*
 * Checks the claim wand screen, the ATM block's orientation and the ATM screen by driving an
 * ExampleHost with typed actions and searching the printed text. run starts a new host, while more
 * continues on the same one, so each step relies on the state left by the steps before it. Screen
 * dumps list the texture, each text line and numbered buttons, and "press N" clicks button N.
 */
package example;

import static example.Example.more;
import static example.Example.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartavia.chibitools.blocks.ATMBlock;
import com.gartavia.chibitools.init.ModItems;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class ClientSideTest {
    @Test
    void wandScreenSelectsUnselectsAndClaims() throws Exception {
        String screen = run("give wand", "use wand", "screen");
        assertTrue(screen.contains("== Claim Wand ==\ntexture chibitools:textures/gui/wand.png\ntext Claim Wand\n[1] Select\n[2] Unselect\n[3] Claim\n"));
        // Select prints its confirmation and closes the screen.
        assertTrue(more("press 1").contains("Территория выделена\n(screen closed)"));
        // Unselect goes through WorldEdit's "/sel" command, which clears the selection and says so
        // to the player.
        assertTrue(more("use wand", "press 2").contains("[Alex] Selection cleared.\n(screen closed)"));
        String claim = more("use wand", "press 3", "screen");
        // Claim prints the command help and then opens chat with "/rg claim " already typed.
        assertTrue(claim.contains("Справка:\n[Alex] === Комманда для привата ===\n[Alex]    /rg claim имя_региона\n[Alex] ==========================="));
        assertTrue(claim.contains("(screen open: Chat)\n== Chat ==\ntext /rg claim \n"));
        // Outside the overworld, Claim refuses with a message, closes the screen and shows no
        // help.
        String nether = more("tp 0 64 0 the_nether", "use wand", "press 3");
        assertTrue(nether.contains("[Alex] [Chibi Tools] Приватить территорию можно только в основном мире!\n(screen closed)"));
        assertFalse(nether.contains("Справка"));
    }

    @Test
    void atmFacesThePlayerAndTurnsWithTheWorld() throws Exception {
        // Placed while looking north, the ATM faces SOUTH, toward the player.
        assertTrue(run("give atm", "place atm 2 64 0 north").contains("Placed ATM, facing SOUTH"));
        ATMBlock atm = (ATMBlock) ModItems.ATM_BLOCK.get();
        BlockState south = Example.host.alex.m_9236_().m_8055_(new net.minecraft.core.BlockPos(2, 64, 0));
        // Rotating SOUTH clockwise by 90 gives WEST; mirroring LEFT_RIGHT swaps north and south,
        // giving NORTH.
        assertEquals(Direction.WEST, atm.m_6843_(south, Rotation.CLOCKWISE_90).m_61143_(ATMBlock.FACING));
        assertEquals(Direction.NORTH, atm.m_6943_(south, Mirror.LEFT_RIGHT).m_61143_(ATMBlock.FACING));
    }

    @Test
    void atmScreenShowsWhatTheServerAnswers() throws Exception {
        // Uses PluginsTest's setup of a balance of 250 and 30 cash; "text 0" is the counter before
        // any button is pressed.
        String out = PluginsTest.atm("screen");
        assertTrue(out.contains("== ATM ==\ntexture chibitools:textures/gui/atm.png\ntext ATM\ntext 0\ntext Balance: 250.0\ntext Cash: 30\ntext Welcome!\n"));
    }

    @Test
    void atmButtonsCountShowTooltipsAndClose() throws Exception {
        run("give atm", "place atm 2 64 0 north", "click 2 64 0");
        // Five presses of button 5 count up to 5, and button 7 leaves it at 5.
        assertTrue(more("press 5", "press 5", "press 5", "press 5", "press 5", "press 7", "screen").contains("text 5\n"));
        // Button 4 adds ten and button 6 takes one: 5 + 10 - 1 = 14.
        assertTrue(more("press 4", "press 6", "screen").contains("text 14\n"));
        assertTrue(more("screen 4").contains("tooltip +10"));
        assertTrue(more("press 1").contains("(screen closed)"));
    }

    @Test
    void cashOutSendsTheCountOnlyAboveZero() throws Exception {
        run("give atm", "place atm 2 64 0 north", "click 2 64 0");
        // Cash-out with the counter still at 0 sends nothing, so nothing at all is printed.
        assertEquals("", more("press 2"));
    }
}
