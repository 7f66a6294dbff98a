/*
 * Draws clock frames into a 200 by 200 offscreen buffer with stubbed time and a mocked serial
 * port, then checks pixels and port writes.
 */
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import org.junit.Test;
import org.mockito.MockedStatic;
import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;
import processing.serial.Serial;

public class clock_analogTest {

  // lo sketch con un g fuori schermo e una porta finta
  clock_analog sketch() {
    clock_analog sketch = new clock_analog();
    PGraphicsJava2D g = new PGraphicsJava2D();
    g.setParent(sketch);
    g.setSize(200, 200);
    sketch.g = g;
    sketch.port = mock(Serial.class);
    return sketch;
  }

  void disegna(clock_analog sketch, int ora, int minuto, int secondo) {
    // CALLS_REAL_METHODS keeps PApplet's other statics real; the stubs end when the block closes.
    try (MockedStatic<PApplet> tempo = mockStatic(PApplet.class, CALLS_REAL_METHODS)) {
      tempo.when(PApplet::hour).thenReturn(ora);
      tempo.when(PApplet::minute).thenReturn(minuto);
      tempo.when(PApplet::second).thenReturn(secondo);
      sketch.g.beginDraw();
      sketch.draw();
      sketch.g.endDraw();
    }
  }

  @Test
  public void alleTreLaLancettaDelleOreGuardaADestra() {
    clock_analog sketch = sketch();
    disegna(sketch, 3, 0, 0);
    // & 0xff keeps the blue byte of the ARGB pixel.
    assertEquals(150, sketch.g.get(150, 100) & 0xff);
    assertEquals(80, sketch.g.get(50, 100) & 0xff);
  }

  @Test
  public void rintoccaLOraSuUnQuadranteDiDodici() {
    int[][] casi = { { 15, 3 }, { 0, 12 }, { 12, 12 } };
    for (int[] caso : casi) {
      clock_analog sketch = sketch();
      // A first frame at 0:59:59 precedes the new hour.
      disegna(sketch, 0, 59, 59);
      // Fifteen frames, seconds 0 to 14.
      for (int s = 0; s < 15; s++) disegna(sketch, caso[0], 0, s);
      // Hour 15 expects 3 spaces; hours 0 and 12 expect 12.
      verify(sketch.port, times(caso[1])).write(" ");
    }
  }
}
