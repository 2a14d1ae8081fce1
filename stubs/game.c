/* Stand-in for libgame, the native game engine: an empty library, so that
   System.loadLibrary("game") loads. The tests make the engine's calls. */
void game_stand_in(void)
{
}
