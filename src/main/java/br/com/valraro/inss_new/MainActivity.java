package br.com.valraro.inss_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Menu inicial: cada botão abre a TelaActivity com a opção escolhida no extra "edTx".
 */
public class MainActivity extends AppCompatActivity {
    Button bt01, bt02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bt01 = findViewById(R.id.bt01);
        bt02 = findViewById(R.id.bt02);

        //Opção 1 do menu
        bt01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abreTela("1");
            }
        });

        //Opção 2 do menu
        bt02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abreTela("2");
            }
        });
    }

    //Abre a tela de consulta com a opção do menu
    public void abreTela(String opcao) {
        Intent tela = new Intent(this, TelaActivity.class);
        tela.putExtra("edTx", opcao);
        startActivity(tela);
    }
}
