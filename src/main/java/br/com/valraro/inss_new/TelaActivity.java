/*
 * Looks up and shows a date string for a pair of spinner choices, under one of two menu options
 * passed in the launching Intent's "edTx" extra. onCreate binds the views, starts loading the
 * AdMob banner and interstitial, sets the title from that extra and fills both spinners from array
 * resources. The calculate button runs calcular, which reads the extra again, picks one of fifteen
 * hard-coded 12-entry tables by sp1's position and indexes it by sp2's position. Changing either
 * spinner or pressing clear empties the result, and share sends whatever the result currently
 * holds, built by montaShared.
 */
package br.com.valraro.inss_new;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class TelaActivity extends AppCompatActivity {
    ImageButton btVoltar;
    ImageButton btShared;
    Button btCalcular;
    Button btLimpar;
    TextView txTitulo;
    Spinner sp1, sp2;
    TextView txResult1;
    ImageView img1;
    ImageButton btHelp;
    private AdView mAdView;
    /**
     * Loaded once in onCreate and shown only from the clear button, when the load has finished by
     * then.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela);

        //inicializa AdMob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        //Exibe o banner
        mAdView = findViewById(R.id.adView);
        // The banner request is sent right after MobileAds.initialize, so initialization comes
        // before the first ad load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Monta intestial
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit has to be set before loadAd, because the request is made for that unit.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // This is the only interstitial request in this class. The load is asynchronous, so the
        // clear button checks isLoaded before it calls show.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // These lookups have to come after setContentView, because findViewById searches the
        // layout that was just inflated.
        btVoltar = findViewById(R.id.btVoltar);
        btShared = findViewById(R.id.btShared);
        btCalcular = findViewById(R.id.btCalcular);
        btLimpar = findViewById(R.id.btLimpar);
        txTitulo = findViewById(R.id.txTitulo);
        sp1 = findViewById(R.id.sp1);
        sp2 = findViewById(R.id.sp2);
        txResult1 = findViewById(R.id.txResult1);
        btHelp = findViewById(R.id.btHelp);

        //Botão compartilhar
        btShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shared = new Intent(Intent.ACTION_SEND);
                shared.setType("text/plain");
                // Marks the shared activity so it is dropped from this task when the task is
                // reset, for example when the app is relaunched from the launcher.
                shared.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shared.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txshared1));
                // montaShared reads txResult1 at click time, so the shared text is the current
                // result, or only the fixed footer if nothing has been calculated.
                shared.putExtra(Intent.EXTRA_TEXT, montaShared());
                startActivity(Intent.createChooser(shared, getString(R.string.shared)));
            }
        });

        //Botão limpar
        btLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is cleared first, so it goes away even when the interstitial is not
                // ready and only the log line runs.
                limpar();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

        //Botão calcular
        btCalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calcular has its own try/catch, so a bad selection shows a toast instead of
                // ending this listener with an exception.
                calcular();
            }
        });

        //Botão voltar
        btVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the activity that started it.
                finish();
            }
        });

        //Recebe o valor da opção do menu selecionada
        Intent tela = getIntent();
        Bundle bundle = tela.getExtras();
        // Precondition: the launching Intent must carry extras with a String under "edTx". Without
        // them, getExtras or equals throws here, outside any try block, and the activity fails to
        // start.
        String receber = bundle.getString("edTx");

        // Only "1" and "2" change the title; any other value keeps the layout's default text.
        // calcular reads the same value to choose its table set.
        if (receber.equals("1")) {
            txTitulo.setText(getString(R.string.bt01));

        } else if (receber.equals("2")) {
            txTitulo.setText(getString(R.string.bt02));
        }

        //Chama os spinners
        spinner1(R.array.numero);
        // Both spinners are filled here, before any click can reach calcular, which reads their
        // selected positions.
        spinner2(R.array.mes);


        // The help button opens a dialog that explains, in Portuguese, that the deposit date
        // depends on the final digit of the benefit card number, not counting the check digit
        // after the dash.
        btHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //cria a mensagem
                final AlertDialog.Builder message = new AlertDialog.Builder(v.getContext());

                // The listener is empty because AlertDialog already dismisses itself when a button
                // is pressed.
                message.setPositiveButton("Fechar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                //define o conteúdo da mensagem
                message.setTitle("AVISO")
                        .setMessage("A orientação do INSS é que os segurados fiquem atentos: a data de depósito dos proventos depende do número final do cartão de benefício, sem considerar o último dígito verificador, que aparece depois do traço.").show();
            }
        });

    }

    ///LOAD NO SPINNER1
    public void spinner1(int param) {
        // Builds an adapter from the string-array resource in param, shows the closed spinner with
        // the app's spinner_item layout and uses the platform layout for the drop-down list.
        ArrayAdapter adapter1 = ArrayAdapter.createFromResource(this, param, R.layout.spinner_item);
        sp1.setAdapter(adapter1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any new selection clears the result, so the date on screen always belongs to the
                // current selection. This also runs once when the spinner first reports its
                // initial selection.
                txResult1.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    ///LOAD NO SPINNER2
    public void spinner2(int param) {
        // Same setup as spinner1, but for sp2, whose position later indexes the 12 entries of each
        // date table.
        ArrayAdapter adapter2 = ArrayAdapter.createFromResource(this, param, R.layout.spinner_item);
        sp2.setAdapter(adapter2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                txResult1.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //Botão limpar
    public void limpar() {
        // Only the result text is cleared; both spinners keep their current positions.
        txResult1.setText("");
    }


    //Consulta a data de pagamento
    public void calcular() {
        // Every failure in the lookup lands in the catch below: missing extras, an sp2 position
        // outside 0 to 11, or -1 (Spinner.INVALID_POSITION) when nothing is selected.
        try {
            //Recebe a opção do menu e as posições dos spinners
            String receber = null;
            Bundle bundle;
            Intent tela = getIntent();
            bundle = tela.getExtras();
            // The extra is read again from the Intent instead of being kept from onCreate, so both
            // methods depend on the same "edTx" key.
            receber = bundle.getString("edTx");
            // sp1's position chooses the table through the switches below; only positions 0 to 9
            // match a case.
            int spB1 = sp1.getSelectedItemPosition();
            // sp2's position is used directly as the array index, so position 0 reads each table's
            // first entry.
            int spB2 = sp2.getSelectedItemPosition();


            // Tabelas de datas, uma posição por mês selecionado no spinner2
            String[] datas0 = {"25 de janeiro de 2019",
                    "22 de fevereiro de 2019",
                    "25 de março de 2019",
                    "24 de abril de 2019",
                    "27 de maio de 2019",
                    "24 de junho de 2019",
                    "25 de julho de 2019",
                    "26 de agosto de 2019",
                    "24 de setembro de 2019",
                    "25 de outubro de 2019",
                    "25 de novembro de 2019",
                    "20 de dezembro de 2019",};

            // Each table from datas0 to datas14 holds exactly 12 strings, so valid sp2 positions
            // run from 0 to 11. Anything past that throws ArrayIndexOutOfBoundsException, which is
            // caught below.
            String[] datas1 = {"28 de janeiro de 2019",
                    "25 de fevereiro de 2019",
                    "26 de março de 2019",
                    "25 de abril de 2019",
                    "28 de maio de 2019",
                    "25 de junho de 2019",
                    "26 de julho de 2019",
                    "27 de agosto de 2019",
                    "25 de setembro de 2019",
                    "28 de outubro de 2019",
                    "26 de novembro de 2019",
                    "23 de dezembro de 2019",};

            String[] datas2 = {"29 de janeiro de 2019",
                    "26 de fevereiro de 2019",
                    "27 de março de 2019",
                    "26 de abril de 2019",
                    "29 de maio de 2019",
                    "26 de junho de 2019",
                    "29 de julho de 2019",
                    "28 de agosto de 2019",
                    "26 de setembro de 2019",
                    "29 de outubro de 2019",
                    "27 de novembro de 2019",
                    "26 de dezembro de 2019",};

            String[] datas3 = {"30 de janeiro de 2019",
                    "27 de fevereiro de 2019",
                    "28 de março de 2019",
                    "29 de abril de 2019",
                    "30 de maio de 2019",
                    "27 de junho de 2019",
                    "30 de julho de 2019",
                    "29 de agosto de 2019",
                    "27 de setembro de 2019",
                    "30 de outubro de 2019",
                    "28 de novembro de 2019",
                    "27 de dezembro de 2019",};

            String[] datas4 = {"31 de janeiro de 2019",
                    "28 de fevereiro de 2019",
                    "29 de março de 2019",
                    "30 de abril de 2019",
                    "31 de maio de 2019",
                    "28 de junho de 2019",
                    "31 de julho de 2019",
                    "30 de agosto de 2019",
                    "30 de setembro de 2019",
                    "31 de outubro de 2019",
                    "29 de novembro de 2019",
                    "30 de dezembro de 2019",};

            // From datas5 on, each table's last entry falls in the following year, so a table is
            // not always confined to one calendar year.
            String[] datas5 = {"01 de fevereiro de 2019",
                    "01 de março de 2019",
                    "01 de abril de 2019",
                    "02 de maio de 2019",
                    "03 de junho de 2019",
                    "01 de julho de 2019",
                    "01 de agosto de 2019",
                    "02 de setembro de 2019",
                    "01 de outubro de 2019",
                    "01 de novembro de 2019",
                    "02 de dezembro de 2019",
                    "02 de janeiro de 2020",};

            String[] datas6 = {"04 de fevereiro de 2019",
                    "07 de março de 2019",
                    "02 de abril de 2019",
                    "03 de maio de 2019",
                    "04 de junho de 2019",
                    "02 de julho de 2019",
                    "02 de agosto de 2019",
                    "03 de setembro de 2019",
                    "02 de outubro de 2019",
                    "04 de novembro de 2019",
                    "03 de dezembro de 2019",
                    "03 de janeiro de 2020",};

            String[] datas7 = {"05 de fevereiro de 2019",
                    "08 de março de 2019",
                    "03 de abril de 2019",
                    "06 de maio de 2019",
                    "05 de junho de 2019",
                    "03 de julho de 2019",
                    "05 de agosto de 2019",
                    "04 de setembro de 2019",
                    "03 de outubro de 2019",
                    "05 de novembro de 2019",
                    "04 de dezembro de 2019",
                    "06 de janeiro de 2020",};

            String[] datas8 = {"06 de fevereiro de 2019",
                    "11 de março de 2019",
                    "04 de abril de 2019",
                    "07 de maio de 2019",
                    "06 de junho de 2019",
                    "04 de julho de 2019",
                    "06 de agosto de 2019",
                    "05 de setembro de 2019",
                    "04 de outubro de 2019",
                    "06 de novembro de 2019",
                    "05 de dezembro de 2019",
                    "07 de janeiro de 2020",};

            String[] datas9 = {"07 de fevereiro de 2019",
                    "12 de março de 2019",
                    "05 de abril de 2019",
                    "08 de maio de 2019",
                    "07 de junho de 2019",
                    "05 de julho de 2019",
                    "07 de agosto de 2019",
                    "06 de setembro de 2019",
                    "07 de outubro de 2019",
                    "07 de novembro de 2019",
                    "06 de dezembro de 2019",
                    "08 de janeiro de 2020",};


            // datas10 to datas14 hold the same strings as datas5 to datas9, in the same order, and
            // only option "2" reads them.
            String[] datas10 = {"01 de fevereiro de 2019",
                    "01 de março de 2019",
                    "01 de abril de 2019",
                    "02 de maio de 2019",
                    "03 de junho de 2019",
                    "01 de julho de 2019",
                    "01 de agosto de 2019",
                    "02 de setembro de 2019",
                    "01 de outubro de 2019",
                    "01 de novembro de 2019",
                    "02 de dezembro de 2019",
                    "02 de janeiro de 2020",};

            String[] datas11 = {"04 de fevereiro de 2019",
                    "07 de março de 2019",
                    "02 de abril de 2019",
                    "03 de maio de 2019",
                    "04 de junho de 2019",
                    "02 de julho de 2019",
                    "02 de agosto de 2019",
                    "03 de setembro de 2019",
                    "02 de outubro de 2019",
                    "04 de novembro de 2019",
                    "03 de dezembro de 2019",
                    "03 de janeiro de 2020",};

            String[] datas12 = {"05 de fevereiro de 2019",
                    "08 de março de 2019",
                    "03 de abril de 2019",
                    "06 de maio de 2019",
                    "05 de junho de 2019",
                    "03 de julho de 2019",
                    "05 de agosto de 2019",
                    "04 de setembro de 2019",
                    "03 de outubro de 2019",
                    "05 de novembro de 2019",
                    "04 de dezembro de 2019",
                    "06 de janeiro de 2020",};

            String[] datas13 = {"06 de fevereiro de 2019",
                    "11 de março de 2019",
                    "04 de abril de 2019",
                    "07 de maio de 2019",
                    "06 de junho de 2019",
                    "04 de julho de 2019",
                    "06 de agosto de 2019",
                    "05 de setembro de 2019",
                    "04 de outubro de 2019",
                    "06 de novembro de 2019",
                    "05 de dezembro de 2019",
                    "07 de janeiro de 2020",};

            String[] datas14 = {"07 de fevereiro de 2019",
                    "12 de março de 2019",
                    "05 de abril de 2019",
                    "08 de maio de 2019",
                    "07 de junho de 2019",
                    "05 de julho de 2019",
                    "07 de agosto de 2019",
                    "06 de setembro de 2019",
                    "07 de outubro de 2019",
                    "07 de novembro de 2019",
                    "06 de dezembro de 2019",
                    "08 de janeiro de 2020",};

            // Stays empty if receber is neither "1" nor "2", or if sp1's position has no case. The
            // result then shows only the resultado prefix.
            String rs = "";
            //Opção 1 do menu: uma tabela para cada posição do spinner1
            if (receber.equals("1")) {
                // Table number is (spB1 + 9) % 10. For example, position 0 reads datas9, position
                // 3 reads datas2, and position 9 reads datas8.
                switch (spB1) {
                    case 0:
                        rs = datas9[spB2];
                        break;
                    case 1:
                        rs = datas0[spB2];
                        break;
                    case 2:
                        rs = datas1[spB2];
                        break;
                    case 3:
                        rs = datas2[spB2];
                        break;
                    case 4:
                        rs = datas3[spB2];
                        break;
                    case 5:
                        rs = datas4[spB2];
                        break;
                    case 6:
                        rs = datas5[spB2];
                        break;
                    case 7:
                        rs = datas6[spB2];
                        break;
                    case 8:
                        rs = datas7[spB2];
                        break;
                    case 9:
                        rs = datas8[spB2];
                        break;
                }
            }
            //Opção 2 do menu: as tabelas se repetem a cada cinco posições
            if (receber.equals("2")) {
                // Table number is 10 + (spB1 + 4) % 5, so the tables repeat every five positions.
                // For example, positions 0 and 5 both read datas14, and positions 1 and 6 both
                // read datas10.
                switch (spB1) {
                    case 0:
                        rs = datas14[spB2];
                        break;
                    case 1:
                        rs = datas10[spB2];
                        break;
                    case 2:
                        rs = datas11[spB2];
                        break;
                    case 3:
                        rs = datas12[spB2];
                        break;
                    case 4:
                        rs = datas13[spB2];
                        break;
                    case 5:
                        rs = datas14[spB2];
                        break;
                    case 6:
                        rs = datas10[spB2];
                        break;
                    case 7:
                        rs = datas11[spB2];
                        break;
                    case 8:
                        rs = datas12[spB2];
                        break;
                    case 9:
                        rs = datas13[spB2];
                        break;
                }
            }


            // The looked-up string is appended directly to the resultado text, so any separator
            // has to be part of that resource.
            String txResultado = getString(R.string.resultado);
            txResult1.setText(txResultado + rs);

        } catch (Exception e) {
            // The result is cleared before the toast, so no stale date stays on screen after a
            // failed lookup.
            txResult1.setText("");
            Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.msg4), Toast.LENGTH_LONG).show();

        }

    }


    //Função compartilhar
    public String montaShared() {
        //Edita o texto para ser compartilhado
        String executa = txResult1.getText().toString() + "\n\n----------------------------------\n"
                + getString(R.string.txshared2) + "\n----------------------------------\n"
                + getString(R.string.txshared3) + "\n----------------------------------\n";
        // Returns the current result text followed by txshared2 and txshared3, each set off by
        // dashed separator lines. With an empty result, the text starts with the blank lines and
        // separator.
        return executa;
    }

}
