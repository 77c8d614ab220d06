package base.suvorov.com.translator.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import res.R;

public class BuildTest extends AppTest {

    @Test
    public void mainStartsWithDefaultSettings() {
        MainActivity a = start();
        assertEquals(View.VISIBLE, visibility(a, R.id.etInput));
        assertEquals("Dutch", text(a, R.id.btnLang1));
        assertEquals("French", text(a, R.id.btnLang2));
        assertEquals(View.VISIBLE, visibility(a, R.id.ivLanguage1));
        assertEquals(View.INVISIBLE, visibility(a, R.id.ivLanguage2));
        assertEquals(View.GONE, visibility(a, R.id.btnShare));
        assertEquals(View.GONE, visibility(a, R.id.btnCopyOutput));
    }

    @Test
    public void translates() throws Exception {
        MainActivity a = start();
        translate(a, "Ik hou van jou");
        assertEquals("Je aime de toi", text(a, R.id.tvOutput));
    }
}
