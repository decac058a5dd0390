package synergy.com.mathworkout;

//Arithmetic operations a question can use.
enum Operation {
    /**
     * loja's operatorSymbol, checkAnswer and generateQuestion switch on these names; update them
     * together.
     */
    Mbledhje, Zbritje, Shumezim, Pjestim
}
