/*
 * Gives fixed int identifiers readable names, so that code can refer to a view, a container or a
 * menu item by name instead of by raw number. Each field is public, static, final and set from an
 * int literal, which makes it a compile-time constant. The compiler copies such a value into any
 * class that reads it, so changing a value here reaches another class only when that class is
 * recompiled as well. Reading one of these constants does not cause the class to be initialized.
 * The class holds no state and no methods, and needs no call order. Nothing checks the values or
 * groups them; only the names relate one id to another.
 */
package com.torlano.nutfree;

/** View and menu item ids used by the app's layouts. */
public final class ViewIds {
    /**
     * Each nutrient that has a tablerow field further down also has a FormId field exactly one
     * higher. For example, tablerowAG_MONOINSATURES is 2131689562 and AG_MONOINSATURESFormId is
     * 2131689563. The pairing exists only in these literals and nothing enforces it, so code
     * should name each id rather than compute one from the other.
     */
    public static final int AG_MONOINSATURESFormId = 2131689563;
    public static final int AG_POLYINSATURESFormId = 2131689565;
    public static final int AG_SATURESFormId = 2131689561;
    public static final int ALCOOLFormId = 2131689577;
    public static final int AMIDONFormId = 2131689571;
    public static final int BETA_CAROTENEFormId = 2131689583;
    public static final int CALCIUMFormId = 2131689609;
    /**
     * CALORIESFormId is the one FormId with no tablerow partner. Its value, 2131689547, is one
     * below tablerowLIPIDES (2131689548) and two above separ_form_general_oblig_id (2131689545).
     */
    public static final int CALORIESFormId = 2131689547;
    public static final int CHOLESTEROLFormId = 2131689575;
    public static final int CUIVREFormId = 2131689611;
    public static final int EAUFormId = 2131689557;
    /**
     * Like every field here, the Edittext constants are plain ints, so the type system cannot tell
     * an edit-field id from a spinner or menu id. Passing the wrong constant where an id is
     * expected compiles without any error.
     */
    public static final int EdittextAge = 2131689715;
    public static final int EdittextPoids = 2131689719;
    public static final int EdittextTaille = 2131689707;
    public static final int FERFormId = 2131689613;
    public static final int FIBRESFormId = 2131689555;
    public static final int GLUCIDESFormId = 2131689551;
    public static final int IODEFormId = 2131689615;
    public static final int LIPIDESFormId = 2131689549;
    public static final int LayoutInfos = 2131689839;
    public static final int MAGNESIUMFormId = 2131689617;
    public static final int MANGANESEFormId = 2131689619;
    public static final int NomAlimFormId = 2131689543;
    /**
     * OBJECTIFPOIDSFormId and ObjectifPoidsFormId differ only in letter case. Java identifiers are
     * case-sensitive, so these are two separate fields with different values, 2131689727 and
     * 2131689725. A slip in casing therefore compiles and silently selects the other id.
     */
    public static final int OBJECTIFPOIDSFormId = 2131689727;
    public static final int ObjectifPoidsFormId = 2131689725;
    public static final int PERTEPARSEMAINEFormId = 2131689730;
    public static final int PHOSPHOREFormId = 2131689621;
    public static final int POLYOLSFormId = 2131689569;
    public static final int POTASSIUMFormId = 2131689623;
    public static final int PROTEINESFormId = 2131689553;
    /**
     * In value order the three PartPourc fields run Glucides 2131689735, Proteines 2131689737,
     * Lipides 2131689739, which is not the order their names are declared in. Each
     * poids_part_*_txtv field sits exactly one above its partner: 2131689736, 2131689738 and
     * 2131689740.
     */
    public static final int PartPourcGlucidesEdittext = 2131689735;
    public static final int PartPourcLipidesEdittext = 2131689739;
    public static final int PartPourcProteinesEdittext = 2131689737;
    public static final int SELENIUMFormId = 2131689625;
    public static final int SODIUMFormId = 2131689573;
    public static final int SUCRESFormId = 2131689567;
    public static final int ScrollView01 = 2131689698;
    public static final int SpinnerActivite = 2131689723;
    public static final int SpinnerCategFormId = 2131689544;
    public static final int SpinnerJour = 2131689640;
    public static final int SpinnerSexe = 2131689711;
    public static final int SpinnerSystemeMesure = 2131689703;
    public static final int SpinnerTypeRepas = 2131689641;
    public static final int VITAMINEAFormId = 2131689581;
    public static final int VITAMINEB12FormId = 2131689605;
    public static final int VITAMINEB1FormId = 2131689593;
    public static final int VITAMINEB2FormId = 2131689595;
    public static final int VITAMINEB3FormId = 2131689597;
    public static final int VITAMINEB5FormId = 2131689599;
    public static final int VITAMINEB6FormId = 2131689601;
    public static final int VITAMINEB9FormId = 2131689603;
    public static final int VITAMINECFormId = 2131689585;
    public static final int VITAMINEDFormId = 2131689587;
    public static final int VITAMINEEFormId = 2131689589;
    public static final int VITAMINEKFormId = 2131689591;
    public static final int ZINCFormId = 2131689627;
    /**
     * The four action constants take the consecutive values 2131689862 to 2131689865. They fall
     * between menu_more (2131689861) and menu_graphe (2131689866), so range checks over menu ids
     * by value would also take in these four.
     */
    public static final int actionSwithGraph = 2131689862;
    public static final int actionToggleCircles = 2131689864;
    public static final int actionTogglePinch = 2131689865;
    public static final int actionToggleValues = 2131689863;
    public static final int afficher_selectionnez = 2131689828;
    public static final int afficherj = 2131689830;
    public static final int affichers = 2131689848;
    public static final int affich_poids_brut_net = 2131689638;
    public static final int affich_unite_mesure = 2131689637;
    public static final int aideAJRbutton = 2131689648;
    public static final int aideALERTEbutton = 2131689821;
    public static final int ajouterAlimenttxtv = 2131689845;
    public static final int alerte_depassement_nbre_aliments = 2131689628;
    public static final int alimentapportnutriment = 2131689842;
    public static final int alimentcreenom = 2131689514;
    public static final int alimentfavorinom = 2131689521;
    public static final int alimentpoids = 2131689841;
    public static final int alimentrecentnom = 2131689534;
    public static final int alimentsListView = 2131689509;
    public static final int alimentscreesListView = 2131689513;
    public static final int allegations_txtv_id = 2131689643;
    public static final int apport_pourcentage = 2131689844;
    /**
     * The barreAJR constants, and the fs fields they sit among, come in two sets. Every member of
     * the second set is its first-set counterpart plus 5. For example, barreAJR_colore_1 is
     * 2131689683 and barreAJR_colore_2 is 2131689688, and fslibnutriment1 2131689681 becomes
     * fslibnutriment2 2131689686.
     */
    public static final int barreAJR_Noncolore_1 = 2131689684;
    public static final int barreAJR_Noncolore_2 = 2131689689;
    public static final int barreAJR_colore_1 = 2131689683;
    public static final int barreAJR_colore_2 = 2131689688;
    public static final int barreapport = 2131689856;
    public static final int barreapportword = 2131689652;
    public static final int bilanjour = 2131689826;
    public static final int bloc_aide_ajr = 2131689817;
    public static final int bloc_aide_alerte = 2131689819;
    public static final int bloc_choix_nutriment = 2131689847;
    public static final int book_now = 2131689486;
    public static final int boutonmarecherche = 2131689661;
    public static final int boutonnext = 2131689507;
    public static final int boutonnextnext = 2131689508;
    public static final int boutonprev = 2131689506;
    public static final int boutonprevprev = 2131689505;
    public static final int boutonsearchFS = 2131689675;
    public static final int btnModif = 2131689798;
    public static final int btnModifAlim = 2131689515;
    public static final int btnMoinsMoinsPoids = 2131689786;
    public static final int btnMoinsPoids = 2131689787;
    public static final int btnPlusPlusPoids = 2131689790;
    public static final int btnPlusPoids = 2131689789;
    public static final int btnSuppr = 2131689799;
    public static final int btnSupprAlim = 2131689517;
    public static final int btnVoirFiche = 2131689516;
    public static final int btn_achat_upgrade_id = 2131689802;
    public static final int btn_restaurer_ajr = 2131689696;
    public static final int buyButton = 2131689482;
    public static final int buy_now = 2131689487;
    public static final int buy_with_google = 2131689488;
    public static final int categoriesListView = 2131689528;
    public static final int chart1 = 2131689501;
    public static final int checkBox1 = 2131689520;
    public static final int checkBox2 = 2131689533;
    public static final int classic = 2131689489;
    public static final int colortext01 = 2131689843;
    public static final int columnAJR_Noncolore = 2131689654;
    public static final int columnAJR_colore = 2131689653;
    public static final int contenu_activite_aide = 2131689503;
    public static final int contenu_activite_apropos = 2131689658;
    public static final int contenu_activite_upgrade = 2131689803;
    public static final int contenu_nv_activite = 2131689694;
    public static final int definition = 2131689631;
    public static final int ecran1button = 2131689644;
    public static final int ecran2button = 2131689645;
    public static final int ecran3button = 2131689646;
    public static final int edittext_quantite = 2131689633;
    public static final int estimation_calories_id = 2131689731;
    public static final int explic_ajr_txtv = 2131689647;
    public static final int explic_ajr_txtv_ub = 2131689818;
    public static final int explic_alerte_txtv = 2131689820;
    public static final int favorimesureid = 2131689523;
    public static final int favorimesurelibelle = 2131689525;
    public static final int favoripoids = 2131689526;
    public static final int favoripoids2 = 2131689527;
    public static final int favoriquantity = 2131689524;
    public static final int favorisListView = 2131689519;
    public static final int foodselectorlist = 2131689676;
    public static final int formparametresobj = 2131689699;
    public static final int formulaire = 2131689662;
    public static final int fragment_container = 2131689540;
    public static final int fsalimentnom = 2131689679;
    public static final int fsalimentquantite = 2131689680;
    /**
     * The five fields ending in 1 (fslib, fsapport, barreAJR_colore, barreAJR_Noncolore,
     * fspourcAJR) take consecutive values 2131689681 to 2131689685. Their counterparts ending in 2
     * take 2131689686 to 2131689690, in the same order. Code should still name each field and not
     * add 5, because the offset is only a property of these literals.
     */
    public static final int fsapportnutriment1 = 2131689682;
    public static final int fsapportnutriment2 = 2131689687;
    public static final int fslibnutriment1 = 2131689681;
    public static final int fslibnutriment2 = 2131689686;
    public static final int fspourcAJRnutriment1 = 2131689685;
    public static final int fspourcAJRnutriment2 = 2131689690;
    /**
     * The six graphe constants take consecutive values. They run from graphe1Semaine at 2131689495
     * through graphe1mois, graphe3mois, graphe6mois and graphe12mois to grapheAll at 2131689500,
     * while table_boutons_duree_id is just below at 2131689494. Their order in the source follows
     * the names, not the values, so reading them top to bottom does not give ascending ids.
     */
    public static final int graphe12mois = 2131689499;
    public static final int graphe1Semaine = 2131689495;
    public static final int graphe1mois = 2131689496;
    public static final int graphe3mois = 2131689497;
    public static final int graphe6mois = 2131689498;
    public static final int grapheAll = 2131689500;
    public static final int grayscale = 2131689490;
    public static final int holo_dark = 2131689477;
    public static final int holo_light = 2131689478;
    /**
     * The lowest values in the class belong to short, generic names. They start with hybrid at
     * 2131689472, the smallest literal here, and run up to monochrome at 2131689491. Because names
     * such as none, normal, classic and sandbox are so plain, a search for uses should match the
     * qualified ViewIds reference and not the bare word.
     */
    public static final int hybrid = 2131689472;
    public static final int icone_favori = 2131689629;
    public static final int idaliment = 2131689522;
    /**
     * The imc fields repeat in steps of three: ligneNimc, then imcNval, then imcNtext, starting at
     * ligne1imc 2131689746 and ending at imc7text 2131689766. As a worked case, imc3val is
     * ligne1imc plus 7, which gives 2131689753. There are seven imc rows but only four img rows,
     * so reusing an imc row count for the img names would reach past img4.
     */
    public static final int imc1text = 2131689748;
    public static final int imc1val = 2131689747;
    public static final int imc2text = 2131689751;
    public static final int imc2val = 2131689750;
    public static final int imc3text = 2131689754;
    public static final int imc3val = 2131689753;
    public static final int imc4text = 2131689757;
    public static final int imc4val = 2131689756;
    public static final int imc5text = 2131689760;
    public static final int imc5val = 2131689759;
    public static final int imc6text = 2131689763;
    public static final int imc6val = 2131689762;
    public static final int imc7text = 2131689766;
    public static final int imc7val = 2131689765;
    public static final int imcerreur = 2131689743;
    public static final int imcimg = 2131689741;
    public static final int imcvaleur = 2131689742;
    /**
     * The img fields follow the same pattern of three per row, starting at ligne1img 2131689771
     * and ending at img4text 2131689782. For example, img2val is ligne1img plus 4, which gives
     * 2131689775.
     */
    public static final int img1text = 2131689773;
    public static final int img1val = 2131689772;
    public static final int img2text = 2131689776;
    public static final int img2val = 2131689775;
    public static final int img3text = 2131689779;
    public static final int img3val = 2131689778;
    public static final int img4text = 2131689782;
    public static final int img4val = 2131689781;
    public static final int imgerreur = 2131689768;
    public static final int imgvaleur = 2131689767;
    public static final int jlistview = 2131689825;
    public static final int laDatePicker = 2131689784;
    public static final int laNoteEdittext = 2131689792;
    public static final int lblDate = 2131689783;
    public static final int lblNote = 2131689791;
    public static final int lblPoids = 2131689785;
    public static final int lePoidsEdittext = 2131689788;
    public static final int layout_ligne_alimentfiche = 2131689649;
    public static final int lenutrimentapport = 2131689651;
    public static final int lenutrimentnom = 2131689650;
    public static final int lenutrimentpourc = 2131689656;
    public static final int libAge = 2131689713;
    public static final int libellecategorie = 2131689504;
    public static final int libelledosage = 2131689670;
    public static final int libellenutrimentid = 2131689832;
    public static final int libellespinner1 = 2131689664;
    public static final int libellespinner2 = 2131689665;
    public static final int libelletyperepas = 2131689837;
    public static final int libpoids = 2131689717;
    public static final int libspinneractivite = 2131689721;
    public static final int libspinnersexe = 2131689709;
    public static final int libspinnersysteme = 2131689701;
    public static final int libtaille = 2131689705;
    public static final int ligne1imc = 2131689746;
    public static final int ligne1img = 2131689771;
    public static final int ligne2imc = 2131689749;
    public static final int ligne2img = 2131689774;
    public static final int ligne3imc = 2131689752;
    public static final int ligne3img = 2131689777;
    public static final int ligne4imc = 2131689755;
    public static final int ligne4img = 2131689780;
    public static final int ligne5imc = 2131689758;
    public static final int ligne6imc = 2131689761;
    public static final int ligne7imc = 2131689764;
    public static final int linearlay = 2131689846;
    public static final int linearlayjour = 2131689824;
    public static final int linearreglages = 2131689695;
    public static final int linearreglagesus = 2131689697;
    /**
     * Generic names such as list, text, title and word are ordinary fields with unrelated values
     * (2131689531, 2131689530, 2131689840, 2131689630). Nothing about their names gives them a
     * special role in this class.
     */
    public static final int list = 2131689531;
    public static final int listealimentscreesvide = 2131689512;
    public static final int listealimentsfavorisvide = 2131689518;
    public static final int listepoidsvide_journal = 2131689793;
    public static final int listview = 2131689852;
    public static final int macategorienom = 2131689529;
    public static final int mainLayout = 2131689492;
    public static final int match_parent = 2131689484;
    /**
     * All menu fields except menu_more take the consecutive values 2131689866 (menu_graphe) to
     * 2131689879 (menu_share), and menu_more is 2131689861. Because they are constant variables,
     * they can serve directly as case labels in a switch on a selected item's id. Two labels with
     * equal values in one switch would fail to compile, which is the only built-in check against
     * duplicate ids.
     */
    public static final int menu_apropos = 2131689878;
    public static final int menu_compteurs = 2131689869;
    public static final int menu_creer_aliment = 2131689873;
    public static final int menu_graphe = 2131689866;
    public static final int menu_indicespoids = 2131689875;
    public static final int menu_more = 2131689861;
    public static final int menu_outils = 2131689872;
    public static final int menu_poids = 2131689871;
    public static final int menu_recherche = 2131689868;
    public static final int menu_reglages = 2131689870;
    public static final int menu_reinitdb = 2131689876;
    public static final int menu_selecteur = 2131689874;
    public static final int menu_share = 2131689879;
    public static final int menu_upgrade = 2131689877;
    public static final int menu_validation = 2131689867;
    public static final int messagetablealimvide = 2131689850;
    public static final int monalimentnom = 2131689510;
    public static final int monochrome = 2131689491;
    public static final int multiplier_sep2 = 2131689634;
    public static final int mylist = 2131689642;
    public static final int myseparateur = 2131689655;
    public static final int none = 2131689473;
    public static final int normal = 2131689474;
    public static final int nutrimaffichage = 2131689854;
    public static final int nutrimalerte = 2131689860;
    public static final int nutrimapport = 2131689855;
    public static final int nutrimapportpourc = 2131689857;
    public static final int nutrimdetails = 2131689859;
    public static final int nutriment_spinner = 2131689849;
    public static final int nutrimentapportstotal = 2131689851;
    public static final int nutrimentslist = 2131689823;
    public static final int poids_part_glucides_txtv = 2131689736;
    public static final int poids_part_lipides_txtv = 2131689740;
    public static final int poids_part_proteines_txtv = 2131689738;
    public static final int poidsdate = 2131689796;
    public static final int poidsdate_integer = 2131689795;
    public static final int poidsjournalListView = 2131689794;
    public static final int poidsnote = 2131689800;
    public static final int production = 2131689479;
    public static final int recentListView = 2131689532;
    public static final int recentmesureid = 2131689535;
    public static final int recentmesurelibelle = 2131689538;
    public static final int recentpoids = 2131689537;
    public static final int recentpoids2 = 2131689539;
    public static final int recentquantity = 2131689536;
    public static final int relativeLayout1 = 2131689797;
    public static final int rowid = 2131689511;
    public static final int sandbox = 2131689480;
    public static final int satellite = 2131689475;
    public static final int selectionDetails = 2131689483;
    public static final int selector_aide_contenu = 2131689678;
    public static final int selector_aide_titre = 2131689677;
    public static final int separ_form_general_oblig_id = 2131689545;
    public static final int separ_form_general_option_id = 2131689558;
    public static final int separ_form_sels_id = 2131689606;
    public static final int separ_form_vitamines_id = 2131689578;
    public static final int separateur = 2131689858;
    public static final int sous_main_linearlayout = 2131689493;
    public static final int soustitrejourrepas = 2131689639;
    public static final int soustitrequantiteunite = 2131689632;
    public static final int spinnerNutriments = 2131689829;
    public static final int spinner_choice_nutriment = 2131689827;
    public static final int spinner_unite = 2131689635;
    public static final int spinnercateg = 2131689672;
    public static final int spinnermethode = 2131689673;
    public static final int spinnernutri1 = 2131689667;
    public static final int spinnernutri2 = 2131689668;
    public static final int spinnerschoix = 2131689636;
    public static final int strict_sandbox = 2131689481;
    public static final int somme_pourcentage_comment_id = 2131689734;
    public static final int table_boutons_duree_id = 2131689494;
    /**
     * Each tab_* constant lies one above a separ_form_* constant. The pairs are
     * tab_apports_principaux 2131689546 after 2131689545, tab_autresapports 2131689559 after
     * 2131689558, tab_vitamines 2131689579 after 2131689578, and tab_sels 2131689607 after
     * 2131689606.
     */
    public static final int tab_apports_principaux = 2131689546;
    public static final int tab_autresapports = 2131689559;
    public static final int tab_sels = 2131689607;
    public static final int tab_vitamines = 2131689579;
    public static final int tablectureimc = 2131689745;
    public static final int tablectureimg = 2131689770;
    /**
     * tableR1 through tableR15 step by two, from 2131689700 to 2131689728, so tableR1 plus 2 times
     * (n minus 1) gives tableRn only up to n equal to 15. tableR16 is 2131689729, just one above
     * tableR15, and tableR6bis and tableR7bis are 2131689732 and 2131689733. The odd values
     * between the rows belong to fields listed elsewhere; for example, libspinnersysteme is
     * 2131689701 and SpinnerSystemeMesure is 2131689703.
     */
    public static final int tableR1 = 2131689700;
    public static final int tableR10 = 2131689718;
    public static final int tableR11 = 2131689720;
    public static final int tableR12 = 2131689722;
    public static final int tableR13 = 2131689724;
    public static final int tableR14 = 2131689726;
    public static final int tableR15 = 2131689728;
    public static final int tableR16 = 2131689729;
    public static final int tableR2 = 2131689702;
    public static final int tableR3 = 2131689704;
    public static final int tableR4 = 2131689706;
    public static final int tableR5 = 2131689708;
    public static final int tableR6 = 2131689710;
    public static final int tableR6bis = 2131689732;
    public static final int tableR7 = 2131689712;
    public static final int tableR7bis = 2131689733;
    public static final int tableR8 = 2131689714;
    public static final int tableR9 = 2131689716;
    public static final int tableRow1 = 2131689663;
    public static final int tableRow2 = 2131689666;
    public static final int tableRow3 = 2131689669;
    public static final int tableRow4 = 2131689671;
    public static final int tableRow5 = 2131689674;
    /**
     * tableRowjours (2131689806) and tableRowtotal (2131689814) bracket the userbilanjour fields
     * numerically. tableRowtotal falls between userbilanjour6 and userbilanjour7.
     */
    public static final int tableRowjours = 2131689806;
    public static final int tableRowtotal = 2131689814;
    public static final int tableauresultats = 2131689831;
    /**
     * The tablerow block lists the partners of the FormId fields near the top of the class. Every
     * value here is even, from tablerowLIPIDES 2131689548 to tablerowZINC 2131689626, and the
     * FormId one higher is odd. Looking a row up from a FormId therefore means naming the row's
     * field, not subtracting one.
     */
    public static final int tablerowAG_MONOINSATURES = 2131689562;
    public static final int tablerowAG_POLYINSATURES = 2131689564;
    public static final int tablerowAG_SATURES = 2131689560;
    public static final int tablerowALCOOL = 2131689576;
    public static final int tablerowAMIDON = 2131689570;
    public static final int tablerowBETA_CAROTENE = 2131689582;
    public static final int tablerowCALCIUM = 2131689608;
    public static final int tablerowCHOLESTEROL = 2131689574;
    public static final int tablerowCUIVRE = 2131689610;
    public static final int tablerowEAU = 2131689556;
    public static final int tablerowFER = 2131689612;
    public static final int tablerowFIBRES = 2131689554;
    public static final int tablerowGLUCIDES = 2131689550;
    public static final int tablerowIODE = 2131689614;
    public static final int tablerowLIPIDES = 2131689548;
    public static final int tablerowMAGNESIUM = 2131689616;
    public static final int tablerowMANGANESE = 2131689618;
    public static final int tablerowPHOSPHORE = 2131689620;
    public static final int tablerowPOLYOLS = 2131689568;
    public static final int tablerowPOTASSIUM = 2131689622;
    public static final int tablerowPROTEINES = 2131689552;
    public static final int tablerowSELENIUM = 2131689624;
    public static final int tablerowSODIUM = 2131689572;
    public static final int tablerowSUCRES = 2131689566;
    public static final int tablerowVITAMINEA = 2131689580;
    public static final int tablerowVITAMINEB1 = 2131689592;
    public static final int tablerowVITAMINEB12 = 2131689604;
    public static final int tablerowVITAMINEB2 = 2131689594;
    public static final int tablerowVITAMINEB3 = 2131689596;
    public static final int tablerowVITAMINEB5 = 2131689598;
    public static final int tablerowVITAMINEB6 = 2131689600;
    public static final int tablerowVITAMINEB9 = 2131689602;
    public static final int tablerowVITAMINEC = 2131689584;
    public static final int tablerowVITAMINED = 2131689586;
    public static final int tablerowVITAMINEE = 2131689588;
    public static final int tablerowVITAMINEK = 2131689590;
    public static final int tablerowZINC = 2131689626;
    public static final int terrain = 2131689476;
    public static final int textepasdaliment = 2131689822;
    public static final int text = 2131689530;
    public static final int text01 = 2131689853;
    public static final int tvContent = 2131689659;
    public static final int titre_activite_aide = 2131689502;
    public static final int titre_activite_apropos = 2131689657;
    public static final int titre_activite_upgrade = 2131689801;
    public static final int titre_nv_activite = 2131689693;
    public static final int titre_tab_lecture_imc = 2131689744;
    public static final int titre_tab_lecture_img = 2131689769;
    public static final int titrefoodselector = 2131689660;
    public static final int titreuserbilan = 2131689816;
    public static final int title = 2131689840;
    public static final int totalapporttyperepas = 2131689838;
    public static final int totalnutrimentjour = 2131689833;
    public static final int totalnutrimentnet = 2131689835;
    public static final int totalnutrimentobjectif = 2131689834;
    public static final int txt2alimdatabaseactivityid = 2131689542;
    public static final int txtalimdatabaseactivityid = 2131689541;
    public static final int typerepasrelativelayout = 2131689836;
    public static final int userbilanid = 2131689804;
    /**
     * userbilanjour0 to userbilanjour6 are consecutive, 2131689807 to 2131689813, but
     * userbilanjour7 is 2131689815. Computing an id as userbilanjour0 plus i would, at i equal to
     * 7, give 2131689814, which is tableRowtotal, not userbilanjour7. Each day's id must therefore
     * be taken by name.
     */
    public static final int userbilanjour0 = 2131689807;
    public static final int userbilanjour1 = 2131689808;
    public static final int userbilanjour2 = 2131689809;
    public static final int userbilanjour3 = 2131689810;
    public static final int userbilanjour4 = 2131689811;
    public static final int userbilanjour5 = 2131689812;
    public static final int userbilanjour6 = 2131689813;
    public static final int userbilanjour7 = 2131689815;
    public static final int userbilanjours = 2131689805;
    public static final int word = 2131689630;
    public static final int wrap_content = 2131689485;
}
