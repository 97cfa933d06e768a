/*
 * Gives names to the integer ids of the app's string resources, so code such as ParametresTabs and
 * PoidsGraphe can pass StringIds.Poids or StringIds.icone_objectifs_titre to
 * getResources().getString. The class holds only constants, with no state and no methods; its one
 * contract is the value of each field. Many related entries occupy consecutive values, so the
 * notes below record each run with its numbers, for any code that reaches an entry by adding an
 * offset to a base field.
 */
package com.torlano.nutfree;

/**
 * Each field is a static final int initialised with a literal, so it is a compile-time constant.
 * javac copies the number into every class that reads it. Changing a value here without
 * recompiling those classes leaves them holding the old number. Fields are kept in ASCII name
 * order, not value order: all names starting with an uppercase letter come before those starting
 * with a lowercase one. New entries should go in by name to keep that order.
 */
public final class StringIds {
    /**
     * Listed here as Agm, Agp, Ags, but the values run Ags, Agm, Agp. The hints are 2131165355,
     * 2131165356 and 2131165357, and the labels are 2131165358, 2131165359 and 2131165360. Code
     * that pairs a hint with its label by adding 3 works only while both runs stay in this order.
     */
    public static final int AgmFormHint = 2131165356;
    public static final int AgmFormLibelle = 2131165359;
    public static final int AgpFormHint = 2131165357;
    public static final int AgpFormLibelle = 2131165360;
    public static final int AgsFormHint = 2131165355;
    public static final int AgsFormLibelle = 2131165358;
    /**
     * After AgpFormLibelle the run goes on with SucresFormHint 2131165361, PolyolsFormHint
     * 2131165362, AmidonFormHint 2131165363, SodiumFormHint 2131165364, CholesterolFormHint
     * 2131165365 and this hint at 2131165366, followed by separ_form_vitamines_txt at 2131165367.
     */
    public static final int AlcoolFormHint = 2131165366;
    /**
     * Aliment 2131165231 starts twelve consecutive values: Apport, Jour, Confirmer, Annuler,
     * Repas, Quantite, UniteMesure, ChampsObligatoires, Erreurs, Categories, then Categorie at
     * 2131165242. Categories is one below Categorie, the reverse of name order.
     */
    public static final int Aliment = 2131165231;
    /**
     * Allduree, at 2131165627, closes a run of six consecutive values: septjours 2131165622,
     * unmois 2131165623, troismois 2131165624, sixmois 2131165625, unan 2131165626, then this one.
     * The value order follows these fields, not the name order they are listed in.
     */
    public static final int Allduree = 2131165627;
    public static final int AmidonFormHint = 2131165363;
    public static final int Annuler = 2131165235;
    public static final int Apport = 2131165232;
    /**
     * The hints from CalciumFormHint at 2131165383 through ZincFormHint at 2131165392 form ten
     * consecutive values. Their value order matches the name order in which they appear below,
     * from Cuivre up to Selenium.
     */
    public static final int CalciumFormHint = 2131165383;
    public static final int CaloriesFormHint = 2131165348;
    public static final int Categorie = 2131165242;
    public static final int Categories = 2131165241;
    public static final int ChampsObligatoires = 2131165239;
    public static final int CholesterolFormHint = 2131165365;
    public static final int Confirmer = 2131165234;
    public static final int CuivreFormHint = 2131165384;
    /**
     * Saisie 2131165641, Date 2131165642 and Note 2131165643 are consecutive, and the
     * message_saisie_ entries continue from 2131165644.
     */
    public static final int Date = 2131165642;
    public static final int EauFormHint = 2131165353;
    public static final int EntrezCategPrompt = 2131165344;
    public static final int Erreurs = 2131165240;
    public static final int FerFormHint = 2131165385;
    public static final int FibresFormHint = 2131165352;
    public static final int GlucidesFormHint = 2131165350;
    /**
     * Graphe, at 2131165621, sits directly before septjours, so Graphe + 1 through Graphe + 6 land
     * on the six period labels listed at Allduree, and Graphe + 7 lands on Target.
     */
    public static final int Graphe = 2131165621;
    /**
     * titre_imc_activite 2131165493, IMC 2131165494 and IMG 2131165495 are consecutive;
     * message_erreur_manque_taille at 2131165496 comes next.
     */
    public static final int IMC = 2131165494;
    public static final int IMG = 2131165495;
    public static final int IodeFormHint = 2131165386;
    public static final int Jour = 2131165233;
    /**
     * Journal 2131165649 and cettelisteestvide_journal 2131165650 follow
     * message_saisie_date_erreur 2131165648; the two txt entries at 2131165651 and 2131165652
     * close the range.
     */
    public static final int Journal = 2131165649;
    public static final int LipidesFormHint = 2131165349;
    public static final int MagnesiumFormHint = 2131165387;
    public static final int ManganeseFormHint = 2131165388;
    public static final int Nbre_aliments_page = 2131165339;
    /**
     * separ_form_carac_nom_txt 2131165341 and separ_form_carac_categ_txt 2131165342 come before
     * this hint at 2131165343 and EntrezCategPrompt at 2131165344, so both separators precede both
     * fields by value.
     */
    public static final int NomAlimFormHint = 2131165343;
    public static final int Note = 2131165643;
    /**
     * ObjectifPoidsFormHint 2131165552 and PerteParSemaineFormHint 2131165553 follow
     * besoins_calories_daily 2131165551, and rythmepertegainchoixlbs0 comes right after at
     * 2131165554, two above this hint.
     */
    public static final int ObjectifPoidsFormHint = 2131165552;
    /**
     * The label at 2131165346 and this hint at 2131165347 start a run of consecutive values. The
     * run continues with CaloriesFormHint 2131165348, LipidesFormHint 2131165349, GlucidesFormHint
     * 2131165350, ProteinesFormHint 2131165351, FibresFormHint 2131165352 and EauFormHint
     * 2131165353. By value, Lipides comes before Glucides, unlike the name order.
     */
    public static final int POIDS_RATION_APPORTS_FormHint = 2131165347;
    public static final int POIDS_RATION_APPORTS_FormLibelle = 2131165346;
    /**
     * message_partage_titre 2131165245, message_partage 2131165246 and Partager_sur 2131165247 are
     * consecutive; search_label follows at 2131165248.
     */
    public static final int Partager_sur = 2131165247;
    public static final int PerteParSemaineFormHint = 2131165553;
    public static final int PhosphoreFormHint = 2131165389;
    public static final int Poids = 2131165629;
    public static final int PolyolsFormHint = 2131165362;
    public static final int PotassiumFormHint = 2131165390;
    public static final int ProteinesFormHint = 2131165351;
    public static final int Quantite = 2131165237;
    public static final int Repas = 2131165236;
    public static final int Saisie = 2131165641;
    public static final int SeleniumFormHint = 2131165391;
    public static final int Semaine = 2131165268;
    public static final int SodiumFormHint = 2131165364;
    public static final int SucresFormHint = 2131165361;
    /**
     * Target 2131165628 and Poids 2131165629 follow Allduree; PoidsGraphe uses them as the labels
     * of its target and weight lines. libelle_axe_x 2131165630, cettelisteestvide_graphe
     * 2131165631, problem_in_loading_chart_titre 2131165632, its corps 2131165633 and loading
     * 2131165634 continue the run.
     */
    public static final int Target = 2131165628;
    public static final int UniteMesure = 2131165238;
    /**
     * The vitamin entries fill 2131165368 through 2131165381 with no gaps. VbetaFormLibelle at
     * 2131165369 sits inside the run, between VAFormHint and VbetaFormHint. Any index arithmetic
     * over the vitamin hints has to step over that label.
     */
    public static final int VAFormHint = 2131165368;
    public static final int VB12FormHint = 2131165372;
    public static final int VB1FormHint = 2131165371;
    public static final int VB2FormHint = 2131165373;
    public static final int VB3FormHint = 2131165374;
    public static final int VB5FormHint = 2131165375;
    public static final int VB6FormHint = 2131165376;
    public static final int VB9FormHint = 2131165377;
    public static final int VCFormHint = 2131165378;
    public static final int VDFormHint = 2131165379;
    public static final int VEFormHint = 2131165380;
    public static final int VKFormHint = 2131165381;
    /**
     * age 2131165487, sexe 2131165488, homme 2131165489, femme 2131165490, selectionnez
     * 2131165491, Valider 2131165492 and titre_imc_activite 2131165493 are consecutive.
     */
    public static final int Valider = 2131165492;
    public static final int VbetaFormHint = 2131165370;
    public static final int VbetaFormLibelle = 2131165369;
    public static final int ZincFormHint = 2131165392;
    public static final int abbrev_non_disponible = 2131165314;
    public static final int accept = 2131165186;
    public static final int act_alim_btn_creeraliment = 2131165336;
    public static final int act_alim_btn_selectionneraliment = 2131165477;
    public static final int act_alim_soustitre_cree_alim = 2131165335;
    /**
     * activite, at 2131165542, sits directly before sedentaire 2131165543, so activite + n gives
     * the same entry as sedentaire + n - 1; with n = 5 both reach extremementactif 2131165547.
     */
    public static final int activite = 2131165542;
    /**
     * activite_aliment_titre 2131165328 heads a run by value: moteur_rech 2131165329, categories
     * 2131165330, favoris 2131165331, recent 2131165332, crealiste 2131165333. This differs from
     * the name order listed here: categories, crealiste, favoris, moteur_rech, recent.
     */
    public static final int activite_aliment_btn_categories = 2131165330;
    public static final int activite_aliment_btn_crealiste = 2131165333;
    public static final int activite_aliment_btn_favoris = 2131165331;
    public static final int activite_aliment_btn_moteur_rech = 2131165329;
    public static final int activite_aliment_btn_recent = 2131165332;
    public static final int activite_aliment_titre = 2131165328;
    public static final int activite_alimentcreer_titre = 2131165340;
    /**
     * activite_alimentscrees_titre 2131165334, act_alim_soustitre_cree_alim 2131165335 and
     * act_alim_btn_creeraliment 2131165336 follow the button run; act_alim_btn_selectionneraliment
     * sits apart at 2131165477.
     */
    public static final int activite_alimentscrees_titre = 2131165334;
    /**
     * The help and about pairs put each title one below its content: titre_activite_aide
     * 2131165406 and contenu_activite_aide 2131165407, then 2131165408 and 2131165409 for apropos.
     * The upgrade group places this button between title 2131165410 and content 2131165412, so
     * there the content is title + 2.
     */
    public static final int activite_upgrade_btn_achetez = 2131165411;
    public static final int affich_poids_brut_net_txt = 2131165318;
    public static final int affich_unite_mesure = 2131165319;
    public static final int afficher_bilan_jour = 2131165289;
    public static final int afficher_bilan_semaine = 2131165288;
    public static final int age = 2131165487;
    /**
     * This text at 2131165316 is one below its titre at 2131165317, while
     * aide_alerte_alertdialog_titre 2131165275 is one below its text at 2131165276, so the two
     * help pairs order title and text in opposite ways.
     */
    public static final int aide_AJR_alertdialog = 2131165316;
    public static final int aide_AJR_alertdialog_titre = 2131165317;
    public static final int aide_Activite_alertdialog_titre = 2131165548;
    public static final int aide_alerte_alertdialog = 2131165276;
    public static final int aide_alerte_alertdialog_titre = 2131165275;
    public static final int aide_home = 2131165468;
    /**
     * The richness wording forms two triples: est_tres_bonne_source 2131165304, il_est_source
     * 2131165305, aliment_est_source 2131165306, then est_tres_riche 2131165307, est_riche
     * 2131165308, aliment_est_riche 2131165309. Each entry of the second triple is 3 above the one
     * in the same place in the first; for example est_tres_riche is est_tres_bonne_source + 3.
     */
    public static final int aliment_est_riche = 2131165309;
    public static final int aliment_est_source = 2131165306;
    /**
     * aliments_home 2131165464, mesrepas_home, bilan_home, selecteur_home, aide_home, plus_home
     * and upgrade_home 2131165470 are consecutive in that order, followed by partagez_avec_amis
     * 2131165471 and rate_us 2131165472. bouton_home, icone_4_home and
     * bouton_aliment_sauvegarder_home sit outside this run.
     */
    public static final int aliments_home = 2131165464;
    public static final int allcategories = 2131165444;
    public static final int allow = 2131165453;
    public static final int app_name = 2131165225;
    public static final int application_error = 2131165454;
    /**
     * The six auth_client entries fill 2131165190 to 2131165195. using_bad_version_title holds the
     * lowest, 2131165190, though it is listed last; needs_enabling, needs_installation,
     * needs_update, play_services_err_notification_msg and requested_by_msg follow in name order.
     */
    public static final int auth_client_needs_enabling_title = 2131165191;
    public static final int auth_client_needs_installation_title = 2131165192;
    public static final int auth_client_needs_update_title = 2131165193;
    public static final int auth_client_play_services_err_notification_msg = 2131165194;
    public static final int auth_client_requested_by_msg = 2131165195;
    public static final int auth_client_using_bad_version_title = 2131165190;
    public static final int besoins_calories_daily = 2131165551;
    public static final int bilan_home = 2131165466;
    /**
     * bilanhebdomadaire 2131165285 and bilanjour 2131165286 are followed by messagetablealimvide
     * 2131165287, afficher_bilan_semaine 2131165288 and afficher_bilan_jour 2131165289. In both
     * pairs the week entry is one below the day entry.
     */
    public static final int bilanhebdomadaire = 2131165285;
    public static final int bilanjour = 2131165286;
    /**
     * titre_1_lib 2131165524 sits just before bouton_1_1_lib 2131165525 and bouton_1_2_lib
     * 2131165526, right after ft_symbole 2131165523.
     */
    public static final int bouton_1_1_lib = 2131165525;
    public static final int bouton_1_2_lib = 2131165526;
    public static final int bouton_ajouter_favori = 2131165291;
    public static final int bouton_aliment_sauvegarder = 2131165294;
    public static final int bouton_aliment_sauvegarder_annuler = 2131165295;
    public static final int bouton_aliment_sauvegarder_home = 2131165296;
    /**
     * bouton_bilan_ecran1 to bouton_bilan_ecran3 are 2131165269 to 2131165271, so ecranN is ecran1
     * + N - 1. titre_bilan_jour 2131165272, titre_bilan_resume_semaine 2131165273 and
     * titre_bilan_graphe_totalsemaine 2131165274 follow in that value order, not the name order
     * used here.
     */
    public static final int bouton_bilan_ecran1 = 2131165269;
    public static final int bouton_bilan_ecran2 = 2131165270;
    public static final int bouton_bilan_ecran3 = 2131165271;
    public static final int bouton_bilantracernutrimentsemaine = 2131165284;
    /**
     * By value the food selector buttons run mini 2131165439, maxi 2131165440, minimaxi
     * 2131165441, so mini is one below maxi even though maxi is listed first. The selector tabs
     * order these the other way, as noted at tab_selector_aide.
     */
    public static final int bouton_foodselector_maxi = 2131165440;
    public static final int bouton_foodselector_mini = 2131165439;
    public static final int bouton_foodselector_minimaxi = 2131165441;
    public static final int bouton_home = 2131165303;
    public static final int bouton_infos_apropos_lib = 2131165530;
    /**
     * bouton_sauvegarder_aliment 2131165290 and bouton_aliment_sauvegarder 2131165294 are two
     * entries with the words swapped. bouton_ajouter_favori 2131165291, bouton_supprimer_favori
     * 2131165292 and sauvegarde_aliment_title 2131165293 lie between them, and the _annuler and
     * _home variants follow at 2131165295 and 2131165296.
     */
    public static final int bouton_sauvegarder_aliment = 2131165290;
    public static final int bouton_searchable_aliment = 2131165254;
    public static final int bouton_supprimer_favori = 2131165292;
    public static final int bouton_userrepas_panorama = 2131165278;
    public static final int bouton_userrepas_texte = 2131165255;
    public static final int bouton_voir_tous_repas_lib = 2131165301;
    public static final int btn_ajouter_alim_ura_lib = 2131165302;
    public static final int btn_creer_alim = 2131165393;
    public static final int btn_reglages_ajr_restaurer_lib = 2131165532;
    public static final int btn_updater_alim = 2131165394;
    public static final int button_modifier_recherche_text = 2131165431;
    public static final int buy_button = 2131165458;
    public static final int calories = 2131165550;
    /**
     * Three empty-list texts exist: this one at 2131165397; cettelisteestvide_graphe at
     * 2131165631, which PoidsGraphe shows when getWeightsSince returns no cursor; and
     * cettelisteestvide_journal at 2131165650.
     */
    public static final int cettelisteestvide = 2131165397;
    public static final int cettelisteestvide_graphe = 2131165631;
    public static final int cettelisteestvide_journal = 2131165650;
    /**
     * The four mandatory-field entries run calorie 2131165572, glucides 2131165573, proteines
     * 2131165574, lipides 2131165575. By value, proteines comes before lipides, the reverse of the
     * name order used here.
     */
    public static final int champ_calorie_obligatoire = 2131165572;
    public static final int champ_part_glucides_obligatoire = 2131165573;
    public static final int champ_part_lipides_obligatoire = 2131165575;
    public static final int champ_part_proteines_obligatoire = 2131165574;
    public static final int champ_poids_nutriments = 2131165578;
    public static final int chargement = 2131165588;
    public static final int check_license = 2131165450;
    public static final int checking_license = 2131165451;
    /**
     * estimation_calories_objectif 2131165579, estimation_calories_manque_data 2131165580,
     * pertegainsemaine_incoherent_objpoids 2131165581, this entry at 2131165582 and
     * commentaire_securite_calories_general 2131165583 are consecutive; icone_avances_titre
     * follows at 2131165584.
     */
    public static final int commentaire_securite_calories_floor = 2131165582;
    public static final int commentaire_securite_calories_general = 2131165583;
    /**
     * The common_ entries fill 2131165196 to 2131165223 with no gaps. The android_wear ones sit
     * among the others: this text at 2131165199, the update title at 2131165210 between
     * common_google_play_services_update_title 2131165209 and its update_text 2131165211, and the
     * update text at 2131165212.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165199;
    public static final int common_android_wear_update_text = 2131165212;
    public static final int common_android_wear_update_title = 2131165210;
    public static final int common_google_play_services_enable_button = 2131165208;
    public static final int common_google_play_services_enable_text = 2131165207;
    public static final int common_google_play_services_enable_title = 2131165206;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165201;
    public static final int common_google_play_services_install_button = 2131165205;
    public static final int common_google_play_services_install_text_phone = 2131165203;
    public static final int common_google_play_services_install_text_tablet = 2131165204;
    public static final int common_google_play_services_install_title = 2131165202;
    public static final int common_google_play_services_invalid_account_text = 2131165216;
    public static final int common_google_play_services_invalid_account_title = 2131165215;
    public static final int common_google_play_services_needs_enabling_title = 2131165200;
    public static final int common_google_play_services_network_error_text = 2131165214;
    public static final int common_google_play_services_network_error_title = 2131165213;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165197;
    public static final int common_google_play_services_notification_needs_update_title = 2131165198;
    public static final int common_google_play_services_notification_ticker = 2131165196;
    public static final int common_google_play_services_unknown_issue = 2131165217;
    public static final int common_google_play_services_unsupported_text = 2131165219;
    public static final int common_google_play_services_unsupported_title = 2131165218;
    public static final int common_google_play_services_update_button = 2131165220;
    public static final int common_google_play_services_update_text = 2131165211;
    public static final int common_google_play_services_update_title = 2131165209;
    public static final int common_open_on_phone = 2131165223;
    public static final int common_signin_button_text = 2131165221;
    public static final int common_signin_button_text_long = 2131165222;
    public static final int composition_des_repas = 2131165568;
    public static final int confirm = 2131165463;
    public static final int consomme = 2131165537;
    public static final int contenu_activite_aide = 2131165407;
    public static final int contenu_activite_apropos = 2131165409;
    public static final int contenu_activite_upgr_txt = 2131165412;
    /**
     * couleur_aliment_bon 2131165228 and couleur_aliment_mauvais 2131165229 follow
     * version_database 2131165227; logo_texte 2131165230 comes next.
     */
    public static final int couleur_aliment_bon = 2131165228;
    public static final int couleur_aliment_mauvais = 2131165229;
    public static final int create_calendar_message = 2131165189;
    public static final int create_calendar_title = 2131165188;
    public static final int decline = 2131165187;
    public static final int depassement_nbre_alim_crees = 2131165395;
    /**
     * The seven day names run from lundi at 2131165256 up to dimanche at 2131165262, with no gaps.
     * lundi has the lowest value and dimanche the highest. Alphabetically, dimanche is listed
     * first.
     */
    public static final int dimanche = 2131165262;
    /**
     * check_license 2131165450, checking_license 2131165451, dont_allow 2131165452, allow
     * 2131165453 and application_error 2131165454 are consecutive, so dont_allow is one below
     * allow.
     */
    public static final int dont_allow = 2131165452;
    public static final int dosage = 2131165443;
    public static final int effacer_texte = 2131165476;
    public static final int effacer_tous_mesrepas = 2131165475;
    public static final int effacermesrepas_titre = 2131165281;
    public static final int erreur_lancement_market_message = 2131165474;
    public static final int erreur_lancement_market_titre = 2131165473;
    public static final int est_riche = 2131165308;
    public static final int est_tres_bonne_source = 2131165304;
    public static final int est_tres_riche = 2131165307;
    public static final int estimation_calories_manque_data = 2131165580;
    public static final int estimation_calories_objectif = 2131165579;
    public static final int explic_ajr_text = 2131165315;
    public static final int explic_alerte_text = 2131165277;
    /**
     * Five consecutive values: sedentaire 2131165543, legerementactif 2131165544, moderementactif
     * 2131165545, tresactif 2131165546, extremementactif 2131165547. The value order differs from
     * the alphabetical order in which they appear in this class. Code that maps a level number n
     * to sedentaire + n depends on these staying consecutive.
     */
    public static final int extremementactif = 2131165547;
    public static final int femme = 2131165490;
    public static final int floz = 2131165310;
    public static final int ft_symbole = 2131165523;
    /**
     * By value the four graph entries run in the reverse of name order: graphtogglevalues
     * 2131165635, graphtogglecircles 2131165636, graphsavetosdcard 2131165637, graphpinchzoom
     * 2131165638. savingsuccess 2131165639 and savingfailed 2131165640 follow.
     */
    public static final int graphpinchzoom = 2131165638;
    public static final int graphsavetosdcard = 2131165637;
    public static final int graphtogglecircles = 2131165636;
    public static final int graphtogglevalues = 2131165635;
    public static final int homme = 2131165489;
    public static final int icone_4_home = 2131165478;
    /**
     * ParametresTabs titles its two tabs with icone_objectifs_titre 2131165541 and this entry at
     * 2131165584; parametres_avances_titre, a separate entry, directly follows at 2131165585.
     */
    public static final int icone_avances_titre = 2131165584;
    public static final int icone_objectifs_titre = 2131165541;
    public static final int icone_regime_titre = 2131165549;
    public static final int il_est_source = 2131165305;
    /**
     * Each imc_comment index N has two entries. The entree value is 2131165499 + 2N and the coment
     * value is one higher. For example, N = 1 gives 2131165501 and 2131165502, and N = 7 gives
     * 2131165513 and 2131165514. Name order puts coment above entree, the opposite of value order.
     */
    public static final int imc_comment_1_coment_court = 2131165502;
    public static final int imc_comment_1_entree_court = 2131165501;
    public static final int imc_comment_2_coment_court = 2131165504;
    public static final int imc_comment_2_entree_court = 2131165503;
    public static final int imc_comment_3_coment_court = 2131165506;
    public static final int imc_comment_3_entree_court = 2131165505;
    public static final int imc_comment_4_coment_court = 2131165508;
    public static final int imc_comment_4_entree_court = 2131165507;
    public static final int imc_comment_5_coment_court = 2131165510;
    public static final int imc_comment_5_entree_court = 2131165509;
    public static final int imc_comment_6_coment_court = 2131165512;
    public static final int imc_comment_6_entree_court = 2131165511;
    public static final int imc_comment_7_coment_court = 2131165514;
    public static final int imc_comment_7_entree_court = 2131165513;
    /**
     * The four img_ values run bas 2131165515, normal 2131165516, eleve 2131165517, tres_eleve
     * 2131165518. This class lists them in name order instead, so normal appears after eleve and
     * tres_eleve.
     */
    public static final int img_bas = 2131165515;
    public static final int img_eleve = 2131165517;
    public static final int img_normal = 2131165516;
    public static final int img_tres_eleve = 2131165518;
    public static final int infostitre_lib = 2131165529;
    public static final int jeudi = 2131165259;
    /**
     * jour1 through jour7 are 2131165419 through 2131165425, each one above the previous. jour1 +
     * (n - 1) gives jourN only while this run stays unbroken. jourrepas, at 2131165418, sits
     * directly before jour1.
     */
    public static final int jour1 = 2131165419;
    public static final int jour2 = 2131165420;
    public static final int jour3 = 2131165421;
    public static final int jour4 = 2131165422;
    public static final int jour5 = 2131165423;
    public static final int jour6 = 2131165424;
    public static final int jour7 = 2131165425;
    /**
     * jour_repas 2131165313 and jourrepas 2131165418 are different entries, and only jourrepas
     * sits before the jour1 run. jour_repas follows floz 2131165310, oz 2131165311 and
     * quantite_unite 2131165312.
     */
    public static final int jour_repas = 2131165313;
    public static final int jourrepas = 2131165418;
    /**
     * Unit symbols by value: kg 2131165520, metre 2131165521, lbs 2131165522, ft 2131165523. The
     * metric pair comes first, and each imperial symbol is 2 above its metric counterpart.
     */
    public static final int kg_symbole = 2131165520;
    public static final int lbs_symbole = 2131165522;
    public static final int legerementactif = 2131165544;
    public static final int libelle_axe_x = 2131165630;
    public static final int loading = 2131165634;
    public static final int logo_texte = 2131165230;
    public static final int lundi = 2131165256;
    public static final int mardi = 2131165257;
    /**
     * Thirteen menu_ entries are consecutive from menu_recherche 2131165591 to menu_partager
     * 2131165603, in the order recherche, validation, more, compteurs, reglages, outils,
     * creer_aliment, selecteur, indicespoids, reinitdb, upgrade, apropos, partager. menu_search,
     * at 2131165250, lies outside the run.
     */
    public static final int menu_apropos = 2131165602;
    public static final int menu_compteurs = 2131165594;
    public static final int menu_creer_aliment = 2131165597;
    public static final int menu_indicespoids = 2131165599;
    public static final int menu_more = 2131165593;
    public static final int menu_outils = 2131165596;
    public static final int menu_partager = 2131165603;
    public static final int menu_recherche = 2131165591;
    public static final int menu_reglages = 2131165595;
    public static final int menu_reinitdb = 2131165600;
    public static final int menu_search = 2131165250;
    public static final int menu_selecteur = 2131165598;
    public static final int menu_upgrade = 2131165601;
    public static final int menu_validation = 2131165592;
    public static final int mercredi = 2131165258;
    public static final int mesrepas_home = 2131165465;
    public static final int message_activer_desactiver_fav = 2131165327;
    public static final int message_champs_obligatoires = 2131165405;
    public static final int message_crea_ok = 2131165401;
    public static final int message_crea_pb = 2131165402;
    public static final int message_depassement_nbre_aliments = 2131165321;
    /**
     * The message_erreur_manque_ entries run taille 2131165496, poids 2131165497, sexe 2131165498,
     * imc 2131165499, age 2131165500. imc holds the base 2131165499 of the imc_comment formula, so
     * N = 0 there reaches this message, not a comment, and age lies just below
     * imc_comment_1_entree_court.
     */
    public static final int message_erreur_manque_age = 2131165500;
    public static final int message_erreur_manque_imc = 2131165499;
    public static final int message_erreur_manque_poids = 2131165497;
    public static final int message_erreur_manque_sexe = 2131165498;
    public static final int message_erreur_manque_taille = 2131165496;
    public static final int message_fonction_interdite = 2131165322;
    /**
     * message_installation_db 2131165462 and confirm 2131165463 sit between message_pub_monappli
     * 2131165461 and the _home run that starts at 2131165464.
     */
    public static final int message_installation_db = 2131165462;
    public static final int message_modif_ok = 2131165403;
    public static final int message_modif_pb = 2131165404;
    public static final int message_nutriment_interdit = 2131165590;
    public static final int message_partage = 2131165246;
    public static final int message_partage_titre = 2131165245;
    public static final int message_pub_monappli = 2131165461;
    public static final int message_qtite_absente = 2131165297;
    /**
     * These pairs put the title one below the body: message_reinit_db_titre 2131165527 and _msg
     * 2131165528, message_restaur_ajr_ok_titre 2131165535 and _corps 2131165536.
     * message_valid_ajr_ok 2131165533 and _pb 2131165534 sit between the restore entries and the
     * reglages_ajr pair.
     */
    public static final int message_reinit_db_msg = 2131165528;
    public static final int message_reinit_db_titre = 2131165527;
    public static final int message_restaur_ajr_ok_corps = 2131165536;
    public static final int message_restaur_ajr_ok_titre = 2131165535;
    /**
     * The message_saisie_ entries run ok 2131165644, pb 2131165645, poids_manque 2131165646,
     * note_longue 2131165647, date_erreur 2131165648, so their value order is unrelated to the
     * name order here.
     */
    public static final int message_saisie_date_erreur = 2131165648;
    public static final int message_saisie_note_longue = 2131165647;
    public static final int message_saisie_ok = 2131165644;
    public static final int message_saisie_pb = 2131165645;
    public static final int message_saisie_poids_manque = 2131165646;
    public static final int message_selecteurminimaxi_interdit = 2131165447;
    /**
     * message_update_params_OK at 2131165482 is one below KO at 2131165483, the reverse of their
     * listed order. The same success-first order holds for message_crea_ok 2131165401 and _pb
     * 2131165402, and for message_modif_ok 2131165403 and _pb 2131165404.
     */
    public static final int message_update_params_KO = 2131165483;
    public static final int message_update_params_OK = 2131165482;
    public static final int message_valid_ajr_ok = 2131165533;
    public static final int message_valid_ajr_pb = 2131165534;
    public static final int messagetablealimvide = 2131165287;
    /**
     * methode0 2131165435 and methode1 2131165436 are consecutive, so methode0 + n reaches
     * methodeN for n of 0 or 1; selector_aide_titre 2131165437 follows.
     */
    public static final int methode0 = 2131165435;
    public static final int methode1 = 2131165436;
    public static final int metre_symbole = 2131165521;
    public static final int microg = 2131165400;
    public static final int modif_abbrev = 2131165244;
    public static final int moderementactif = 2131165545;
    public static final int msg_2_nutriments_doiv_etre_differents = 2131165448;
    public static final int msg_aliment_ajoute = 2131165299;
    public static final int msg_aliment_ajoute_favoris = 2131165323;
    public static final int msg_aliment_supprime = 2131165337;
    public static final int msg_aliment_supprime_favoris = 2131165324;
    public static final int msg_contenu_del_repas_jour = 2131165283;
    public static final int msg_echec_suppression = 2131165338;
    public static final int msg_erreur_crea_aliment = 2131165298;
    public static final int msg_selection_vide = 2131165449;
    public static final int msg_titre_del_repas_jour = 2131165282;
    /**
     * dosage 2131165443, allcategories 2131165444 and this entry at 2131165445 are followed by
     * titre_message_selecteurminimaxi_interdit 2131165446 and message_selecteurminimaxi_interdit
     * 2131165447.
     */
    public static final int nbre_aliments_selector = 2131165445;
    public static final int nbre_chiffres_id_perso = 2131165399;
    public static final int net = 2131165539;
    public static final int no_results = 2131165253;
    public static final int non_disponible = 2131165586;
    public static final int objectif = 2131165538;
    public static final int oz = 2131165311;
    public static final int parametres_avances_titre = 2131165585;
    /**
     * The part_ entries run glucides 2131165569, proteines 2131165570, lipides 2131165571.
     * composition_des_repas, at 2131165568, sits just before them.
     */
    public static final int part_glucides = 2131165569;
    public static final int part_lipides = 2131165571;
    public static final int part_proteines = 2131165570;
    public static final int partagez_avec_amis = 2131165471;
    public static final int pas_de_repas_pour_cette_periode = 2131165264;
    public static final int pertegainsemaine_incoherent_objpoids = 2131165581;
    public static final int plus_home = 2131165469;
    public static final int poids_en = 2131165481;
    public static final int poids_user = 2131165480;
    public static final int precision_apport_100g = 2131165398;
    public static final int problem_in_loading_chart_corps = 2131165633;
    public static final int problem_in_loading_chart_titre = 2131165632;
    public static final int quantite_unite = 2131165312;
    public static final int quit_button = 2131165460;
    /**
     * rate_dialog entries group by value. The base group holds title, message, ok, cancel and no,
     * from 2131165604 to 2131165608. Each upgr_vN group holds only title, message, ok and no, four
     * consecutive values: v1 2131165609 to 2131165612, v2 2131165613 to 2131165616, v3 2131165617
     * to 2131165620. The base group has one more entry than the versioned ones.
     */
    public static final int rate_dialog_cancel = 2131165607;
    public static final int rate_dialog_message = 2131165605;
    public static final int rate_dialog_message_upgr_v1 = 2131165610;
    public static final int rate_dialog_message_upgr_v2 = 2131165614;
    public static final int rate_dialog_message_upgr_v3 = 2131165618;
    public static final int rate_dialog_no = 2131165608;
    public static final int rate_dialog_no_upgr_v1 = 2131165612;
    public static final int rate_dialog_no_upgr_v2 = 2131165616;
    public static final int rate_dialog_no_upgr_v3 = 2131165620;
    public static final int rate_dialog_ok = 2131165606;
    public static final int rate_dialog_ok_upgr_v1 = 2131165611;
    public static final int rate_dialog_ok_upgr_v2 = 2131165615;
    public static final int rate_dialog_ok_upgr_v3 = 2131165619;
    public static final int rate_dialog_title = 2131165604;
    public static final int rate_dialog_title_upgr_v1 = 2131165609;
    public static final int rate_dialog_title_upgr_v2 = 2131165613;
    public static final int rate_dialog_title_upgr_v3 = 2131165617;
    public static final int rate_us = 2131165472;
    /**
     * reglages_ajr_lib_titre 2131165531 and btn_reglages_ajr_restaurer_lib 2131165532 come right
     * after bouton_infos_apropos_lib 2131165530 and before message_valid_ajr_ok 2131165533.
     */
    public static final int reglages_ajr_lib_titre = 2131165531;
    public static final int retry_button = 2131165459;
    /**
     * The kg choices 0 to 6 are 2131165561 to 2131165567. The lbs choices 0 to 6 are 2131165554 to
     * 2131165560, so they sit 7 below their kg counterparts even though they are listed after
     * them.
     */
    public static final int rythmepertegainchoixkg0 = 2131165561;
    public static final int rythmepertegainchoixkg1 = 2131165562;
    public static final int rythmepertegainchoixkg2 = 2131165563;
    public static final int rythmepertegainchoixkg3 = 2131165564;
    public static final int rythmepertegainchoixkg4 = 2131165565;
    public static final int rythmepertegainchoixkg5 = 2131165566;
    public static final int rythmepertegainchoixkg6 = 2131165567;
    public static final int rythmepertegainchoixlbs0 = 2131165554;
    public static final int rythmepertegainchoixlbs1 = 2131165555;
    public static final int rythmepertegainchoixlbs2 = 2131165556;
    public static final int rythmepertegainchoixlbs3 = 2131165557;
    public static final int rythmepertegainchoixlbs4 = 2131165558;
    public static final int rythmepertegainchoixlbs5 = 2131165559;
    public static final int rythmepertegainchoixlbs6 = 2131165560;
    public static final int samedi = 2131165261;
    public static final int sauvegarde_aliment_title = 2131165293;
    public static final int savingfailed = 2131165640;
    public static final int savingsuccess = 2131165639;
    public static final int search = 2131165442;
    /**
     * search_label 2131165248, search_hint 2131165249, menu_search 2131165250,
     * settings_description 2131165251, search_instructions 2131165252 and no_results 2131165253
     * are consecutive. search, at 2131165442, is a separate entry.
     */
    public static final int search_hint = 2131165249;
    public static final int search_instructions = 2131165252;
    public static final int search_label = 2131165248;
    public static final int sedentaire = 2131165543;
    public static final int selecteur_home = 2131165467;
    public static final int selectionnez = 2131165491;
    public static final int selectionnez_compteur = 2131165587;
    /**
     * selector_activity_title 2131165426 is followed by the four tab_selector_ entries, then
     * button_modifier_recherche_text 2131165431, selector_minimiser_libelle 2131165432,
     * selector_maximiser_libelle 2131165433, selector_categorie_libelle 2131165434, methode0,
     * methode1, selector_aide_titre 2131165437 and selector_aide_contenu 2131165438.
     */
    public static final int selector_activity_title = 2131165426;
    public static final int selector_aide_contenu = 2131165438;
    public static final int selector_aide_titre = 2131165437;
    public static final int selector_categorie_libelle = 2131165434;
    public static final int selector_maximiser_libelle = 2131165433;
    public static final int selector_minimiser_libelle = 2131165432;
    /**
     * semaine, at 2131165263, follows dimanche directly, and pas_de_repas_pour_cette_periode
     * 2131165264 follows it. The capitalised Semaine is a different entry at 2131165268.
     */
    public static final int semaine = 2131165263;
    /**
     * Each later separator sits directly before the first field of its block:
     * separ_form_general_oblig_txt 2131165345 before POIDS_RATION_APPORTS_FormLibelle 2131165346,
     * separ_form_general_option_txt 2131165354 before AgsFormHint 2131165355,
     * separ_form_vitamines_txt 2131165367 before VAFormHint 2131165368, and separ_form_sels_txt
     * 2131165382 before CalciumFormHint 2131165383.
     */
    public static final int separ_form_carac_categ_txt = 2131165342;
    public static final int separ_form_carac_nom_txt = 2131165341;
    public static final int separ_form_general_oblig_txt = 2131165345;
    public static final int separ_form_general_option_txt = 2131165354;
    public static final int separ_form_sels_txt = 2131165382;
    public static final int separ_form_vitamines_txt = 2131165367;
    public static final int separateur = 2131165226;
    public static final int septjours = 2131165622;
    public static final int settings_description = 2131165251;
    public static final int sexe = 2131165488;
    public static final int sixmois = 2131165625;
    /**
     * somme_pourcentage_diff_100 2131165576 is one below this entry at 2131165577, and
     * champ_poids_nutriments 2131165578 follows; the run continues from the champ_part_ entries
     * that end at 2131165575.
     */
    public static final int somme_pourcentage_comment_100 = 2131165577;
    public static final int somme_pourcentage_diff_100 = 2131165576;
    public static final int soustitregrillerepas = 2131165280;
    /**
     * At 2131165184 this is the lowest value in the class. txt2_alimdatabaseactivity, at
     * 2131165652, is the highest.
     */
    public static final int store_picture_message = 2131165185;
    /**
     * This field holds 2131165184 and store_picture_message holds 2131165185. accept 2131165186,
     * decline 2131165187, create_calendar_title 2131165188 and create_calendar_message 2131165189
     * continue the run up to the auth_client entries.
     */
    public static final int store_picture_title = 2131165184;
    public static final int suffixe_aliment_perso = 2131165396;
    public static final int suppr_abbrev = 2131165243;
    /**
     * systememesure 2131165484, systemeimperial 2131165485 and systememetrique 2131165486 run in
     * that order, so the imperial entry comes before the metric one, unlike the unit symbols,
     * where kg and metre come first.
     */
    public static final int systemeimperial = 2131165485;
    public static final int systememesure = 2131165484;
    public static final int systememetrique = 2131165486;
    /**
     * By value the selector tabs run maximiser 2131165427, minimiser 2131165428, minimaxi
     * 2131165429, aide 2131165430, with maximiser first. The bouton_foodselector_ and selector_
     * libelle entries put mini before maxi instead.
     */
    public static final int tab_selector_aide = 2131165430;
    public static final int tab_selector_maximiser = 2131165427;
    public static final int tab_selector_minimaxi = 2131165429;
    public static final int tab_selector_minimiser = 2131165428;
    /**
     * The three tab entries run resume 2131165265, compteurs 2131165266, graphe 2131165267.
     * Semaine, at 2131165268, follows directly.
     */
    public static final int tab_userbilan_compteurs = 2131165266;
    public static final int tab_userbilan_graphe = 2131165267;
    public static final int tab_userbilan_resume = 2131165265;
    public static final int tabledelecture = 2131165519;
    /**
     * taille 2131165479, poids_user 2131165480, poids_en 2131165481 and the two
     * message_update_params_ entries are consecutive, after icone_4_home 2131165478.
     */
    public static final int taille = 2131165479;
    public static final int titre_1_lib = 2131165524;
    public static final int titre_activite_aide = 2131165406;
    public static final int titre_activite_apropos = 2131165408;
    public static final int titre_activite_upgrade = 2131165410;
    public static final int titre_bilan_graphe_totalsemaine = 2131165274;
    public static final int titre_bilan_jour = 2131165272;
    public static final int titre_bilan_resume_semaine = 2131165273;
    public static final int titre_ecran_bilan_nutriment = 2131165540;
    public static final int titre_imc_activite = 2131165493;
    public static final int titre_message_nutriment_interdit = 2131165589;
    public static final int titre_message_restriction = 2131165320;
    public static final int titre_message_selecteurminimaxi_interdit = 2131165446;
    public static final int titregrillerepas = 2131165279;
    /**
     * msg_aliment_ajoute_favoris 2131165323 and msg_aliment_supprime_favoris 2131165324 come
     * first, then top_favori_word_activity 2131165325, this entry at 2131165326 and
     * message_activer_desactiver_fav 2131165327.
     */
    public static final int top_favori_word_FoodBrowserAliments = 2131165326;
    public static final int top_favori_word_activity = 2131165325;
    public static final int tresactif = 2131165546;
    public static final int troismois = 2131165624;
    public static final int txt2_alimdatabaseactivity = 2131165652;
    /**
     * This entry at 2131165651 is one below txt2_alimdatabaseactivity at 2131165652, though txt2
     * is listed first.
     */
    public static final int txt_alimdatabaseactivity = 2131165651;
    /**
     * typerepas, at 2131165413, directly precedes typerepas1 through typerepas4 at 2131165414
     * through 2131165417. Adding a meal index from 1 to 4 to typerepas reaches the matching entry.
     */
    public static final int typerepas = 2131165413;
    public static final int typerepas1 = 2131165414;
    public static final int typerepas2 = 2131165415;
    public static final int typerepas3 = 2131165416;
    public static final int typerepas4 = 2131165417;
    public static final int unan = 2131165626;
    /**
     * unlicensed_dialog_title 2131165455, this body at 2131165456 and retry_body 2131165457 come
     * first by value, then buy_button 2131165458, retry_button 2131165459 and quit_button
     * 2131165460.
     */
    public static final int unlicensed_dialog_body = 2131165456;
    public static final int unlicensed_dialog_retry_body = 2131165457;
    public static final int unlicensed_dialog_title = 2131165455;
    public static final int unmois = 2131165623;
    public static final int upgrade_home = 2131165470;
    public static final int ura_pasdaliment = 2131165300;
    public static final int vendredi = 2131165260;
    public static final int version_database = 2131165227;
    /**
     * At 2131165224 this follows the common_ run directly and precedes app_name 2131165225,
     * separateur 2131165226 and version_database 2131165227.
     */
    public static final int wallet_buy_button_place_holder = 2131165224;
}
