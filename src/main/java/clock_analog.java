/*
 * Draws an analog clock once per frame and, when the minute turns to 0, sends one space byte per
 * chime to the first listed serial port. rintocchi counts chimes still owed and minutoPrima holds
 * the last minute seen.
 */
import processing.core.PApplet;
import processing.serial.Serial;

public class clock_analog extends PApplet {


Serial port; 
int rintocchi=0;
int minutoPrima=0;

public void settings() 
{
  size(200, 200);
}

public void setup() 
{
  // One frame per second paces both the redraw and the chime bytes.
  frameRate(1);
  println(Serial.list());
  port = new Serial(this, Serial.list()[0], 300);
    port.write(" ");
}

public void draw() 
{
  background(0);
  translate(100, 100);
  rotate(-PI/2);
  fill(80);
  smooth();
  ellipse(0, 0, 200, 200);
  //dipinge 12 tacche per fissare le ore
  stroke(200);
  for (int i=0; i<12; i++) {
    line(0, 95, 0, 100);
    rotate(PI/6);
  }

  fill(150);
  // calcola l'angolo di rotazione in radianti
  float secondAngle = 6*second() * PI/180;
  float minuteAngle = 6* minute() * PI/180;
  // Integer division adds whole degrees for the minutes, so 3:30 gives 90+15=105 degrees.
  float hourAngle = (30*hour()+minute()/2) * PI/180 ;
  //ore
  rotate(hourAngle);
  quad(0, 0, 40, -5, 70, 0, 40, 5);
  //min 
  rotate(minuteAngle-hourAngle);
  quad(0, 0, 70, -5, 90, 0, 70, 5);
  //sec
  rotate(secondAngle-minuteAngle);
  quad(0, 0, 70, -3, 90, 0, 70, 3);
  //puntone
  ellipse(0, 0, 10, 10);
  //aggiusta la "pallina"
  fill(0);
  noStroke();
  ellipse(0, 0, 2, 2);
  
  // Triggers only on the first frame of minute 0, because minutoPrima is 0 afterwards; for example
  // 15:00 gives 3 chimes.
  if(minutoPrima!=0)
    if(minute()==0){
      rintocchi=hour();
      if(rintocchi==0) rintocchi=12;
      if(rintocchi > 12) rintocchi=rintocchi-12;
    }
  minutoPrima=minute();
  if(rintocchi>0){
  port.write(" ");
  rintocchi=rintocchi-1;
  }
}
  static public void main(String[] args) {
    PApplet.main(new String[] { "clock_analog" });
  }
}
