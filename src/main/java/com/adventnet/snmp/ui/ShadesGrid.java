/*
 * Draws a table of strings as a striped grid on an off-screen image and places a radio-style
 * checkbox beside each data row so one row can be picked. Row 0 has no checkbox; a row's checkbox
 * is enabled only while its column 1 text is non-empty.
 */
package com.adventnet.snmp.ui;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class ShadesGrid extends Panel{
  private Font hdrfont;
  private Font datafont;
  private String data[][];
  private int columns,rows,ROW_HEIGHT, COLUMN_WIDTH;
  int selectedrow = -1;
  CheckboxGroup cbg;
  Checkbox [] cb;
  Image offScreenImage;
  Graphics offScreenGraphics;
  int startdisable = 1;

  ShadesGrid(String [][]data,int rows,int columns,int width,int height){
    this.data = data;
    this.columns = columns ;
    this.rows =rows;
    // Integer division, e.g. height 200 over 10 rows gives 20-pixel rows; any remainder is unused.
    this.ROW_HEIGHT = height/rows;
    this.COLUMN_WIDTH= width/columns;

    hdrfont = new Font("TimesRoman",Font.BOLD,14);
    datafont = new Font("TimesRoman",Font.PLAIN,12);

    cb = new Checkbox [this.rows+1];
    this.setLayout(null);
    cbg = new CheckboxGroup();


    // Checkboxes cover rows 1 to rows-1, labelled with their row index, which getSelectedRow
    // parses back.
    for(int i=1;i<this.rows;i++){
      cb[i] = new Checkbox(Integer.toString(i));
      this.add(cb[i]);
      cb[i].reshape(20,i*ROW_HEIGHT+3,15,19);
      if(i%2==1){
        cb[i].setBackground(Color.lightGray);
      }
      if(i%2==0){
        cb[i].setBackground(Color.white);
      }
      cb[i].setCheckboxGroup(cbg);
    }

  }
  void createGrid(){

    offScreenImage = createImage(size().width, size().height);
    if(offScreenImage == null) return;
    if(offScreenGraphics != null) offScreenGraphics.dispose();
    offScreenGraphics = offScreenImage.getGraphics();


    offScreenGraphics.setColor(Color.white);
    offScreenGraphics.fillRect(0,0,COLUMN_WIDTH*columns,ROW_HEIGHT*rows);



    offScreenGraphics.setColor(Color.lightGray);
    // Each even i shades the band of row i-1, so odd data rows are grey, matching their checkbox
    // backgrounds.
    for(int i=1;i<=rows;i++){
      if(i%2==0){
        offScreenGraphics.fillRect(5,(i-1)*ROW_HEIGHT,COLUMN_WIDTH*columns-10,ROW_HEIGHT);
      }
    }

    offScreenGraphics.setColor(Color.black);
    offScreenGraphics.setFont(datafont);
    for(int i = 0;i<rows;i++){
      for(int j = 0;j<columns;j++){

        if(data[i][j]!=null){
          if(j==1){
            // Column 1 is drawn flush with its cell edge, other columns 10 pixels in; the baseline
            // sits 5 pixels below the row's middle.
            offScreenGraphics.drawString(data[i][j],j*COLUMN_WIDTH,i*ROW_HEIGHT + (ROW_HEIGHT/2 + 5));
          }else{
            offScreenGraphics.drawString(data[i][j],j*COLUMN_WIDTH+10,i*ROW_HEIGHT + (ROW_HEIGHT/2 + 5));
          }
        }

      }
    }
  }

  /**
   * Draws over the existing buffer without clearing it, so createGrid must have run first.
   */
  void updateRow(int rowno,String [] rowdata){
    offScreenGraphics.setColor(Color.black);
    offScreenGraphics.setFont(datafont);

    for(int i = 0;i<columns;i++){
      if(rowdata[i]!=null){
        if(i==1){
          offScreenGraphics.drawString(rowdata[i],i*COLUMN_WIDTH,rowno*ROW_HEIGHT + (ROW_HEIGHT/2 + 5));
        }else{
          offScreenGraphics.drawString(rowdata[i],i*COLUMN_WIDTH+10,rowno*ROW_HEIGHT + (ROW_HEIGHT/2 + 5));
        }
      }
    }
    this.repaint();
  }


  public void setGridData(String [][]data){
    this.data = data;
    this.repaint();
  }

  public void paint(Graphics g){
    super.paint(g);
    for(int i=1;i<rows;i++){
      if(data[i][1]==null){
        cb[i].setEnabled(false);
      }else if(data[i][1].equals("")){
        cb[i].setEnabled(false);
      }else{
        cb[i].setEnabled(true);
      }
    }
    createGrid();
    g.drawImage(offScreenImage, 0, 0, this);
  }


  public int getSelectedRow(){
    Checkbox sel = cbg.getSelectedCheckbox();
    // With no checkbox selected, the last parsed row, or -1 before any, is returned.
    if(sel!=null){
      try{
        selectedrow = Integer.parseInt(sel.getLabel());
      }catch(NumberFormatException ne){
        System.err.println(" shadesGrid: Checkbox label should not an  integer!");
      }
    }
    return selectedrow;
  }

  /**
   * Skips the default background clear so repaints go straight to the buffered image.
   */
  public void update(Graphics g) {
    paint(g);
  }
}
