/*
 * Runs a knight's-tour number game on one screen, with main menu, board-size submenu, help and
 * about pages, play, pause and game-over overlays. The boolean flags pick which of these is
 * active: update reads touches, changes the flags and the board arrays, and present draws whatever
 * the flags select. A game starts from the submenu, which sets scorexod to the cell count and a
 * size flag and then calls GameUp to lay out the cells. The first tap may pick any cell, and every
 * later tap must land a knight's move from the last one. When scorexod reaches zero, a short frame
 * delay leads to the game-over overlay.
 */
package com.cysarel.number;

import java.util.List;

/**
 * During play gamebool and exactly one of game5bool, game8bool or game10bool are true together,
 * and pausebool or gameoverbool are overlaid on top of them.
 */
public class Menuru extends Screen {
	/**
	 * Each spacing is the pixel pitch between cell origins; the tap boxes (80, 55 and 40 px for
	 * 5x5, 8x8 and 10x10) are smaller than the pitch, so there are dead gaps between cells.
	 */
	private static byte cellSpacing10 = 48;//расстояние между ячейками 10х10
	private static byte cellSpacing5 = 95;//расстояние между ячейками 5х5
	private static byte cellSpacing8 = 60;//расстояние между ячейками 8х8
	String emptyText = new String(); // пустой текст
	/**
	 * Holds the move number shown in each cell; 0 means the cell has not been visited, and only
	 * the first n×n entries are used for an n×n board.
	 */
	private int[][] xod = new int[10][10]; // ходы
	/**
	 * Number of the last move made; each accepted tap increments it and stores it in xod.
	 */
	private int score = 0; // количество ходов
	/**
	 * Pixel top-left of each cell, filled by GameUp for the active board size only.
	 */
	public int[][] x = new int[10][10]; // координаты кружков Х
	public int[][] y = new int[10][10]; // координаты кружков У
	/**
	 * Top-left pixel of the last visited cell, used as the origin for the knight-move test.
	 */
	private int posX=0; // последняя позиция Х
	private int posY=0; // последняя позиция У
	/**
	 * Frame counter that delays the game-over overlay once all cells are filled.
	 */
	private int splash=0;
	private float volume = 1.0f; // уровень музыки
	/**
	 * Cells still to fill: starts at 25, 64 or 100 and drops by one per accepted move; a byte is
	 * enough because 100 is the largest start value.
	 */
	private byte scorexod=0; // допустимые ходы
	private boolean[][] xodbool = new boolean[10][10]; // пройденные ячейки
	//кнопки
	public boolean helpbool=false; // помощь
	public boolean menubool=true; // главное меню
	private boolean aboutbool=false; // о программе
	private boolean submenubool=false; // подменю
	private boolean game5bool=false; // игра 5х5
	private boolean game8bool=false; // игра 8х8
	private boolean game10bool=false; // игра 10х10
	private boolean gamebool=false; // идёт игра
	/**
	 * True until the first cell is chosen; while set, any unvisited cell is accepted without a
	 * knight check.
	 */
	private boolean nachalo=false; // выбор ячейки начала игры
	private boolean gameoverbool=false; // окончание игры
	private boolean pausebool=false; // пауза
	private boolean musicbool=true; // включить/выключить музыку
	public boolean test=false;
	
	public Menuru(Game game) {
		super(game);
		
		emptyText = "";
		
		Assets.fonmusic.setVolume(volume);
		Assets.fonmusic.setLooping(true);
		
		Settings.loadlang(game.getFileIO());
		lang=(byte) Settings.lang;
	}
	
	/**
	 * Lays out the active board and clears its move numbers and visited flags, so the size flag
	 * must be set before the call. Example for 8x8, cell (7,7): x = 60*7+5 = 425, y = 60*7+165 =
	 * 585. Cells of a larger earlier board that lie outside n×n are neither laid out nor cleared.
	 */
	private void GameUp() {
		if (game5bool) {
			for (int i=0; i<5; i++) {
				for (int j=0; j<5; j++) {
					x[i][j]=cellSpacing5*i+10;
					y[i][j]=cellSpacing5*j+170;		
					xod[i][j]=0;
					xodbool[i][j]=false;
				}
			}
		}
		if (game8bool) {
			for (int i=0; i<8; i++) {
				for (int j=0; j<8; j++) {
					x[i][j]=cellSpacing8*i+5;
					y[i][j]=cellSpacing8*j+165;
					xod[i][j]=0;
					xodbool[i][j]=false;
				}
			}
		}
		if (game10bool) {
			for (int i=0; i<10; i++) {
				for (int j=0; j<10; j++) {
					x[i][j]=cellSpacing10*i+5;
					y[i][j]=cellSpacing10*j+165;
					xod[i][j]=0;
					xodbool[i][j]=false;
				}
			}
		}
	}
	
	@Override
    public void update(float deltaTime){
        Graphics g = game.getGraphics();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        // Only press events are handled, and each handled tap returns at once. Without the return,
        // a tap that opens a screen could also hit a button of that new screen in the same pass,
        // because the menu and submenu button boxes overlap.
        int len = touchEvents.size();
        for(int k = 0; k < len; k++){
            Input.TouchEvent event = touchEvents.get(k);
            if(event.type == 0) { // нажатие
                if (menubool) {
                	if (inBounds(event, 45, 195, 385, 115)) {
                        submenubool=true;// играть
                        menubool=false;
                        if (musicbool) Assets.click.play(0.5f);
                        return;
                    }
                	if (inBounds(event, 45, 360, 385, 115)) {
                        helpbool=true;// помощь
                        menubool=false;
                        if (musicbool) Assets.click.play(0.5f);
                        return;
                    }
                	if (inBounds(event, 45, 505, 385, 115)) {
                		aboutbool=true; // о программе
                        menubool=false;
                        if (musicbool) Assets.click.play(0.5f);
                        return;
                    }
                	// Flips only the flag that every sound call checks; it does not itself start
                	// or stop fonmusic.
                	if (inBounds(event, 0, 722, 80, 80)) {
                        if (musicbool) musicbool=false; // выключить музыку
                            else musicbool=true; // включить музыку
                        return;
                    }
                }
                
                if (submenubool) {
                	if (inBounds(event, 70, 260, 330, 100)) {
                		game.Zagruzka();
				        // The move count and size flag are set before GameUp, because GameUp
				        // chooses which board to lay out from the size flag.
				        scorexod = 25;
				        game5bool = true;
				        GameUp();
				        gamebool=true;
				        nachalo = true;
				        submenubool=false;
                        if (musicbool) {
                        	Assets.click.play(0.5f);
                        	Assets.fonmusic.play();
                        }
                        return;
                	}
                	if (inBounds(event, 70, 405, 330, 100)) {
                		game.Zagruzka();
				        scorexod = 64;
				        game8bool = true;
				        GameUp();
				        gamebool=true;
				        nachalo = true;
				        submenubool=false;
                        if (musicbool) {
                        	Assets.click.play(0.5f);
                        	Assets.fonmusic.play();
                        }
                        return;
                	}
                	if (inBounds(event, 70, 550, 330, 100)) {
                		game.Zagruzka();
				        scorexod = 100;
				        game10bool = true;
				        GameUp();
				        gamebool=true;
				        nachalo = true;
				        submenubool=false;
                        if (musicbool) {
                        	Assets.click.play(0.5f);
                        	Assets.fonmusic.play();
                        }
                        return;
                	}
                	if (inBounds(event, 70, 700, 330, 100)) {
                		menubool=true;
                		submenubool=false;
                        if (musicbool) Assets.click.play(0.5f);
                        return;
                	}
                }
                
                // Board taps are ignored while the pause or game-over overlay is shown; a tap
                // outside every cell falls through to the repeat and pause buttons below.
                if (gamebool && !pausebool && !gameoverbool) {
                	if (game5bool) {
                		for (int i=0; i<5; i++) {
	    	    			for (int j=0; j<5; j++) {
	    	    				// The first move: any unvisited cell becomes move 1 and the origin
	    	    				// for the next knight test.
	    	    				if (nachalo) {
		    	    				if (inBounds(event, x[i][j], y[i][j], 80, 80) && !xodbool[i][j]) {
		    	    						if (musicbool) Assets.click.play(0.5f);
		    	    						score++;
		    	    						scorexod--;
		    	    						xod[i][j]=score;
		    	    						xodbool[i][j]=true;
		    	    						posX=x[i][j];
		    	    						posY=y[i][j];
		    	    						nachalo=false;
		    	    				return;
		    	    				}
	    	    				}
	    	    				else if (inBounds(event, x[i][j], y[i][j], 80, 80) && !xodbool[i][j]) {
	    	    					// допустим только ход конём от последней позиции
	    	    					if ((event.x>posX-cellSpacing5*2 && event.x<posX-cellSpacing5 && event.y>posY-cellSpacing5 && event.y<posY) 
	    	    								|| (event.x>posX-cellSpacing5 && event.x<posX && event.y>posY-cellSpacing5*2 && event.y<posY-cellSpacing5) 
	    	    								|| (event.x>posX+cellSpacing5 && event.x<posX+cellSpacing5*2 && event.y>posY-cellSpacing5*2 && event.y<posY-cellSpacing5) 
	    	    								|| (event.x>posX+cellSpacing5*2 && event.x<posX+cellSpacing5*3 && event.y>posY-cellSpacing5 && event.y<posY) 
	    	    								|| (event.x>posX+cellSpacing5*2 && event.x<posX+cellSpacing5*3 && event.y>posY+cellSpacing5 && event.y<posY+cellSpacing5*2) 
	    	    								|| (event.x>posX+cellSpacing5 && event.x<posX+cellSpacing5*2 && event.y>posY+cellSpacing5*2 && event.y<posY+cellSpacing5*3) 
	    	    								|| (event.x>posX-cellSpacing5 && event.x<posX && event.y>posY+cellSpacing5*2 && event.y<posY+cellSpacing5*3) 
	    	    								|| (event.x>posX-cellSpacing5*2 && event.x<posX-cellSpacing5 && event.y>posY+cellSpacing5 && event.y<posY+cellSpacing5*2)) {
	    	    						// Reached only if the tap passed the eight-box knight test
	    	    						// above, with spacing 95. Example: last cell (2,2) at
	    	    						// (200,360); a tap at (400,470) lies in cell (4,3) and in
	    	    						// the box x 390..485, y 455..550, which is offset (+2,+1),
	    	    						// so it is accepted.
	    	    						if (musicbool) Assets.click.play(0.5f);
    	    							score++;
    	    							scorexod--;
    	    							xod[i][j]=score;
    	    							xodbool[i][j]=true;
    	    							posX=x[i][j];
    	    							posY=y[i][j];
	    	    					}
                					// Returns even when the tap hit an unvisited cell that is not
                					// a knight's move away, so an illegal tap is simply ignored.
                					return;
	    	    				}
	    	    			}
                		}
                	}
                	if (game8bool) {
                		for (int i=0; i<8; i++) {
	    	    			for (int j=0; j<8; j++) {
	    	    				if (nachalo) {
		    	    				if (inBounds(event, x[i][j], y[i][j], 55, 55) && !xodbool[i][j]) {
		    	    						if (musicbool) Assets.click.play(0.5f);
		    	    						score++;
		    	    						scorexod--;
		    	    						xod[i][j]=score;
		    	    						xodbool[i][j]=true;
		    	    						posX=x[i][j];
		    	    						posY=y[i][j];
		    	    						nachalo=false;
		    	    				return;
		    	    				}
	    	    				}
	    	    				else if (inBounds(event, x[i][j], y[i][j], 55, 55) && !xodbool[i][j]) {
	    	    					// Same eight knight offsets as for 5x5, measured in steps of
	    	    					// 60 px. Example: from (125,285), cell (2,2), a tap at
	    	    					// (10,410) is in x 5..65, y 405..465, which is cell (0,4),
	    	    					// offset (-2,+2); no box matches, so it is rejected.
	    	    					if ((event.x>posX-cellSpacing8*2 && event.x<posX-cellSpacing8 && event.y>posY-cellSpacing8 && event.y<posY) 
	    	    								|| (event.x>posX-cellSpacing8 && event.x<posX && event.y>posY-cellSpacing8*2 && event.y<posY-cellSpacing8) 
	    	    								|| (event.x>posX+cellSpacing8 && event.x<posX+cellSpacing8*2 && event.y>posY-cellSpacing8*2 && event.y<posY-cellSpacing8) 
	    	    								|| (event.x>posX+cellSpacing8*2 && event.x<posX+cellSpacing8*3 && event.y>posY-cellSpacing8 && event.y<posY) 
	    	    								|| (event.x>posX+cellSpacing8*2 && event.x<posX+cellSpacing8*3 && event.y>posY+cellSpacing8 && event.y<posY+cellSpacing8*2) 
	    	    								|| (event.x>posX+cellSpacing8 && event.x<posX+cellSpacing8*2 && event.y>posY+cellSpacing8*2 && event.y<posY+cellSpacing8*3) 
	    	    								|| (event.x>posX-cellSpacing8 && event.x<posX && event.y>posY+cellSpacing8*2 && event.y<posY+cellSpacing8*3) 
	    	    								|| (event.x>posX-cellSpacing8*2 && event.x<posX-cellSpacing8 && event.y>posY+cellSpacing8 && event.y<posY+cellSpacing8*2)) {
	    	    						if (musicbool) Assets.click.play(0.5f);
    	    							score++;
    	    							scorexod--;
    	    							xod[i][j]=score;
    	    							xodbool[i][j]=true;
    	    							posX=x[i][j];
    	    							posY=y[i][j];
	    	    					}
                					return;
	    	    				}
	    	    			}
                		}
                	}
                	if (game10bool) {
                		for (int i=0; i<10; i++) {
	    	    			for (int j=0; j<10; j++) {
	    	    				if (nachalo) {
		    	    				if (inBounds(event, x[i][j], y[i][j], 40, 40) && !xodbool[i][j]) {
		    	    						if (musicbool) Assets.click.play(0.5f);
		    	    						score++;
		    	    						scorexod--;
		    	    						xod[i][j]=score;
		    	    						xodbool[i][j]=true;
		    	    						posX=x[i][j];
		    	    						posY=y[i][j];
		    	    						nachalo=false;
		    	    				return;
		    	    				}
	    	    				}
	    	    				else if (inBounds(event, x[i][j], y[i][j], 40, 40) && !xodbool[i][j]) {
	    	    					// Same eight knight offsets with a 48 px pitch; since the tap
	    	    					// box is 40 px, each 48 px range fully contains the target
	    	    					// cell's box.
	    	    					if ((event.x>posX-cellSpacing10*2 && event.x<posX-cellSpacing10 && event.y>posY-cellSpacing10 && event.y<posY) 
	    	    								|| (event.x>posX-cellSpacing10 && event.x<posX && event.y>posY-cellSpacing10*2 && event.y<posY-cellSpacing10) 
	    	    								|| (event.x>posX+cellSpacing10 && event.x<posX+cellSpacing10*2 && event.y>posY-cellSpacing10*2 && event.y<posY-cellSpacing10) 
	    	    								|| (event.x>posX+cellSpacing10*2 && event.x<posX+cellSpacing10*3 && event.y>posY-cellSpacing10 && event.y<posY) 
	    	    								|| (event.x>posX+cellSpacing10*2 && event.x<posX+cellSpacing10*3 && event.y>posY+cellSpacing10 && event.y<posY+cellSpacing10*2) 
	    	    								|| (event.x>posX+cellSpacing10 && event.x<posX+cellSpacing10*2 && event.y>posY+cellSpacing10*2 && event.y<posY+cellSpacing10*3) 
	    	    								|| (event.x>posX-cellSpacing10 && event.x<posX && event.y>posY+cellSpacing10*2 && event.y<posY+cellSpacing10*3) 
	    	    								|| (event.x>posX-cellSpacing10*2 && event.x<posX-cellSpacing10 && event.y>posY+cellSpacing10 && event.y<posY+cellSpacing10*2)) {
	    	    						if (musicbool) Assets.click.play(0.5f);
    	    							score++;
    	    							scorexod--;
    	    							xod[i][j]=score;
    	    							xodbool[i][j]=true;
    	    							posX=x[i][j];
    	    							posY=y[i][j];
	    	    					}
                					return;
	    	    				}
	    	    			}
                		}
                	}
	    	    	
	    	    	// Repeat restarts the current size: it restores the cell count from whichever
	    	    	// size flag is set, clears the board and asks for a new starting cell.
	    	    	if (inBounds(event, 0, 670, 190, 130)) {
                        if (musicbool) Assets.click.play(0.5f); // повтор
                        if (game5bool) scorexod=25;
                        if (game8bool) scorexod=64;
                        if (game10bool) scorexod=100;
                        score=0;
                        GameUp();
                        nachalo=true;
                        return;
                    }
	    	    	
	    	    	// Pause stops the music only when sound is on; the overlay itself is shown in
	    	    	// either case.
	    	    	if (inBounds(event, 290, 670, 190, 130)) {
                        if (musicbool) {
                        	Assets.click.play(0.5f); // пауза
                        	if (Assets.fonmusic.isPlaying()) {
                        		Assets.fonmusic.stop();
                        	}
                        }
                        pausebool=true;
                        return;
                    }
                }
                if (gameoverbool)
                {
                	// After game over, a tap anywhere clears the size flag and game state and
                	// returns to the main menu; the board arrays are left for GameUp to reset on
                	// the next start.
                	if (inBounds(event, 0, 0, g.getWidth(), g.getHeight())) {
	                	if (game5bool) {
	                		game5bool = false;
	                	}
	                	if (game8bool) {
	                		game8bool = false;
	                	}
	                	if (game10bool) {
	                		game10bool = false;
	                	}
	                	score=0;
	                	gamebool=false;
	                	nachalo=false;
	                	menubool=true;
	                	gameoverbool = false;
	                    if (musicbool) Assets.click.play(0.5f);
	                    return;
                	}
                }
                
                if (pausebool) {
                	// Continue restarts fonmusic only if sound is on and the music is stopped,
                	// then removes the overlay.
                	if (inBounds(event, 50, 350, 380, 110)) {
                        if (musicbool) {
                        	Assets.click.play(0.5f);
                        	if (Assets.fonmusic.isStopped()) {
                        		Assets.fonmusic.play();
                        	}
                        }
                        pausebool=false;
                        return;
                	}
                	// Quit from pause does the same reset as after game over and returns to the
                	// main menu.
                	if (inBounds(event, 50, 550, 380, 110)) {
                		if (game5bool) {
	                		game5bool = false;
	                	}
	                	if (game8bool) {
	                		game8bool = false;
	                	}
	                	if (game10bool) {
	                		game10bool = false;
	                	}
	                	score=0;
	                	gamebool=false;
	                	nachalo=false;
	                	menubool=true;
	                	pausebool=false;
	                    if (musicbool) Assets.click.play(0.5f);
	                    return;
                	}
                }
                if (helpbool) {
                	if (inBounds(event, 0, 0, g.getWidth(), g.getHeight())) {
                		menubool=true;
                		helpbool=false;
                        if (musicbool) Assets.click.play(0.5f);
                        return;
                	}
                }
                if (aboutbool) {
                	if (inBounds(event, 0, 0, g.getWidth(), g.getHeight())) {
                		menubool=true;
                		aboutbool=false;
                        if (musicbool) Assets.click.play(0.5f);
                        return;
                	}
                }
            }
        }
        
        // Game over comes only after every cell is numbered: splash must pass 20, so the overlay
        // appears on the 21st update after the last move. gameoverbool then stops this check from
        // running again.
        if (scorexod == 0 && gamebool && !gameoverbool) {
			splash++;
			if (splash > 20) {
				if (musicbool) {
					if (Assets.fonmusic.isPlaying()) Assets.fonmusic.stop();
				}
				gameoverbool = true;
				// The interstitial is requested once per finished game, because gameoverbool then
				// blocks this check and further board moves.
				game.displayInterstitial();
				splash=0;
			}
		}
        
        // exitbool is not declared here; it is kept true exactly while the main menu is active and
        // false on every other screen, updated once per frame.
        if (menubool) {
        	if (!exitbool) {
            	exitbool=true;
        	}
        }
        else {
        	exitbool=false;
        }
    }
	
	/**
	 * Both edges are exclusive and the far edge is pulled in by one more pixel, so for x = 10,
	 * width = 80 only event.x 11..88 counts.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if(event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
	}
    
	@Override
    public void present(float deltaTime) {
       Graphics g = game.getGraphics();
       // Layers are drawn in flag order, so the game-over and pause images, drawn last, cover the
       // board beneath them.
       g.clear(0x000000);
       
       if (menubool) {
           g.drawPixmap(Assets.menu, 0, 0);
           if (musicbool) g.drawPixmap(Assets.soundon, 1, 722); // вкл. музыку
           else g.drawPixmap(Assets.soundoff, 1, 722); // выкл. музыку
       }
       
       if (helpbool) {
           g.drawPixmap(Assets.help, 0, 0);
       }
       
       if (aboutbool) {
           g.drawPixmap(Assets.about, 0, 0);
       }
       
       if (submenubool) {
    	   g.drawPixmap(Assets.submenu, 0, 0);
       }

       if (gamebool) {
           if (game5bool) {
	           g.drawPixmap(Assets.fon5, 0, 0);
	           g.drawPixmap(Assets.line10, 0, 160);
	           // Adding to emptyText just converts the remaining move count to digits for the
	           // bitmap font.
	           drawTextXod(g, emptyText+scorexod, 405, 102);
	           for (int i=0; i<5; i++) {
	        	   for (int j=0; j<5; j++) {
	        		   if (xodbool[i][j] == true) {
	        			   // Single-digit numbers start 22 px further right so they sit near the
	        			   // middle of the 80 px box; two-digit numbers fill 80 px from the cell's
	        			   // left edge plus 10 ... no: two 40 px glyphs span 80 px starting at the
	        			   // cell's left edge.
	        			   if (xod[i][j]<10) drawText5(g, emptyText+xod[i][j], 32+i*cellSpacing5, 192+j*cellSpacing5);
	        			   else drawText5(g, emptyText+xod[i][j], 10+i*cellSpacing5, 192+j*cellSpacing5);
	        		   }
	        	   }	        	   
	           }
           }
           if (game8bool) {
	           g.drawPixmap(Assets.fon8, 0, 0);
	           g.drawPixmap(Assets.line10, 0, 160);
	           drawTextXod(g, emptyText+scorexod, 405, 73);
	           for (int i=0; i<8; i++) {
	        	   for (int j=0; j<8; j++) {
	        		   if (xodbool[i][j] == true) {
	        			   // One 25 px digit is shifted 15 px right of the two-digit start so that
	        			   // both look centred in the 55 px cell.
	        			   if (xod[i][j]<10) drawText8(g, emptyText+xod[i][j], 20+i*cellSpacing8, 180+j*cellSpacing8);
	        			   else drawText8(g, emptyText+xod[i][j], 5+i*cellSpacing8, 180+j*cellSpacing8);
	        		   }
	        	   }
	           }
           }
           if (game10bool) {
	           g.drawPixmap(Assets.fon10, 0, 0);
	           g.drawPixmap(Assets.line10, 0, 160);
	           drawTextXod(g, emptyText+scorexod, 405, 85);
	           for (int i=0; i<10; i++) {
	        	   for (int j=0; j<10; j++) {
	        		   if (xodbool[i][j] == true) {
	        			   // One 20 px digit is shifted 10 px right of the two-digit start; two
	        			   // digits take 40 px, which is the full tap box.
	        			   if (xod[i][j]<10) drawText10(g, emptyText+xod[i][j], 15+i*cellSpacing10, 175+j*cellSpacing10);
	        			   else drawText10(g, emptyText+xod[i][j], 5+i*cellSpacing10, 175+j*cellSpacing10);
	        		   }
	        	   }
	           }
           }
       }
       
       // Drawn after the board, so the final numbers remain underneath the overlay.
       if (gameoverbool) {
    	   g.drawPixmap(Assets.gameover, 0, 0);
	   }
       
       if (pausebool) {
           g.drawPixmap(Assets.pause, 0, 0);
       }
    }
	
	/**
	 * Draws a string from a horizontal strip of 40 px glyphs: a digit d is copied from srcx =
	 * d*40, '.' from srcx 400 with width 10, and a space only advances the pen. Example: "25"
	 * copies srcx 80 and then 200, advancing 40 px each time.
	 */
	public void drawText5(Graphics g, String line, int x, int y) {
		int len = line.length();
		for (int i=0; i<len; i++) {
			int character = line.charAt(i);
			if (character == ' ') {
				x+=40;
			}
			else {
				int srcx = 0;
				int srcWidth = 0;
				if (character == '.') {
					srcx = 400;
					srcWidth = 10;
				} else {
					srcx = (character-'0')*40;
					srcWidth = 40;
				}
				g.drawPixmap(Assets.numbers5, x, y, srcx, 0, srcWidth, 40);
				x+=srcWidth;
			}
		}
	}
	
	/**
	 * Same glyph-strip scheme with 25 px digits from numbers8, '.' at srcx 250.
	 */
	public void drawText8(Graphics g, String line, int x, int y) {
		int len = line.length();
		for (int i=0; i<len; i++) {
			int character = line.charAt(i);
			if (character == ' ') {
				x+=25;
			}
			else {
				int srcx = 0;
				int srcWidth = 0;
				if (character == '.') {
					srcx = 250;
					srcWidth = 10;
				} else {
					srcx = (character-'0')*25;
					srcWidth = 25;
				}
				g.drawPixmap(Assets.numbers8, x, y, srcx, 0, srcWidth, 25);
				x+=srcWidth;
			}
		}
	}
	
	/**
	 * Same glyph-strip scheme with 20 px digits from numbers10, '.' at srcx 200.
	 */
	public void drawText10(Graphics g, String line, int x, int y) {
		int len = line.length();
		for (int i=0; i<len; i++) {
			int character = line.charAt(i);
			if (character == ' ') {
				x+=20;
			}
			else {
				int srcx = 0;
				int srcWidth = 0;
				if (character == '.') {
					srcx = 200;
					srcWidth = 10;
				} else {
					srcx = (character-'0')*20;
					srcWidth = 20;
				}
				g.drawPixmap(Assets.numbers10, x, y, srcx, 0, srcWidth, 20);
				x+=srcWidth;
			}
		}
	}
	
	/**
	 * Same glyph-strip scheme and 25 px sizes as drawText8, but it reads numbersxod; used for the
	 * remaining-move counter.
	 */
	public void drawTextXod(Graphics g, String line, int x, int y) {
		int len = line.length();
		for (int i=0; i<len; i++) {
			int character = line.charAt(i);
			if (character == ' ') {
				x+=25;
			}
			else {
				int srcx = 0;
				int srcWidth = 0;
				if (character == '.') {
					srcx = 250;
					srcWidth = 10;
				} else {
					srcx = (character-'0')*25;
					srcWidth = 25;
				}
				g.drawPixmap(Assets.numbersxod, x, y, srcx, 0, srcWidth, 25);
				x+=srcWidth;
			}
		}
	}

	/**
	 * When the app is paused during active play, the music stops and the pause overlay is shown,
	 * so the player returns to a paused game.
	 */
	@Override
	public void pause() {
        if (gamebool && !pausebool && !gameoverbool) {
            if (musicbool && Assets.fonmusic.isPlaying()) Assets.fonmusic.stop();
            pausebool=true;
        }
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
	}

	/**
	 * The order of the checks matters. A paused game is quit first, which clears gamebool, so the
	 * next check cannot pause it again. An unpaused game is paused and stays on the board, and the
	 * submenu, help and about pages each go back to the main menu.
	 */
	@Override
	public void onBackPressed() {
		if (pausebool) {
        	if (game5bool) {
        		game5bool = false;
        	}
        	if (game8bool) {
        		game8bool = false;
        	}
        	if (game10bool) {
        		game10bool = false;
        	}
        	score=0;
        	gamebool=false;
        	nachalo=false;
        	menubool=true;
        	pausebool=false;
        }
        // If this check came before the quit check, one back press during play would pause the
        // game and then quit it at once.
        if (gamebool && !pausebool && !gameoverbool) {
            if (musicbool && Assets.fonmusic.isPlaying()) Assets.fonmusic.stop();
            pausebool=true;
        }
        if (submenubool) {
            submenubool=false;
            menubool=true;
        }
		if (helpbool) {
	        helpbool=false;
	        menubool=true;
		}
		if (aboutbool) {
            aboutbool=false;
            menubool=true;
		}
	}
}
