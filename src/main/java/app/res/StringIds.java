/*
 * Gathers string resource ids in public static int fields. The first part is a block of literal
 * values named by letter and then by letter with a digit suffix. The rest copies named ids from
 * the fully qualified R when StringIds is first initialized, grouped under comments by purpose.
 * Two named fields point at one resource, and the environment settings are laid out per
 * environment with differing sets of keys. None of the fields is final, so any code can reassign
 * one, and every later reader then gets the new value.
 */
package app.res;

public final class StringIds {
    // Compile-time ids for string resources.

    public static int stringIda = 2131886080;

    /**
     * stringIda through stringIdZ rise with letter order, from 2131886080 to 2131886389. The step
     * is not always one: stringIdd is 2131886083 and stringIde is 2131886085.
     */
    public static int stringIdb = 2131886081;

    public static int stringIdc = 2131886082;

    public static int stringIdd = 2131886083;

    public static int stringIde = 2131886085;

    public static int stringIdf = 2131886086;

    public static int stringIdg = 2131886087;

    public static int stringIdh = 2131886088;

    public static int stringIdi = 2131886090;

    public static int stringIdj = 2131886092;

    public static int stringIdk = 2131886093;

    public static int stringIdl = 2131886094;

    public static int stringIdm = 2131886095;

    public static int stringIdn = 2131886096;

    public static int stringIdo = 2131886097;

    public static int stringIdp = 2131886098;

    public static int stringIdq = 2131886099;

    public static int stringIdr = 2131886100;

    public static int stringIds = 2131886101;

    public static int stringIdt = 2131886102;

    public static int stringIdu = 2131886103;

    public static int stringIdv = 2131886104;

    public static int stringIdw = 2131886105;

    public static int stringIdx = 2131886107;

    public static int stringIdy = 2131886109;

    public static int stringIdz = 2131886110;

    public static int stringIdA = 2131886111;

    public static int stringIdB = 2131886112;

    /**
     * The gaps widen from here. stringIdB is 2131886112 but stringIdC is 2131886145, and stringIdJ
     * is 2131886234 while stringIdK is 2131886337, so neighbours in the list need not be
     * neighbours in value.
     */
    public static int stringIdC = 2131886145;

    public static int stringIdD = 2131886161;

    public static int stringIdE = 2131886162;

    public static int stringIdF = 2131886169;

    public static int stringIdG = 2131886171;

    public static int stringIdH = 2131886227;

    public static int stringIdI = 2131886228;

    public static int stringIdJ = 2131886234;

    public static int stringIdK = 2131886337;

    public static int stringIdL = 2131886338;

    public static int stringIdM = 2131886340;

    public static int stringIdN = 2131886350;

    public static int stringIdO = 2131886368;

    public static int stringIdP = 2131886369;

    public static int stringIdQ = 2131886370;

    public static int stringIdR = 2131886371;

    public static int stringIdS = 2131886380;

    public static int stringIdT = 2131886381;

    public static int stringIdU = 2131886382;

    public static int stringIdV = 2131886384;

    public static int stringIdW = 2131886385;

    public static int stringIdX = 2131886386;

    public static int stringIdY = 2131886387;

    public static int stringIdZ = 2131886389;

    /**
     * The digit-suffixed fields start here. They are declared letter by letter, with the fields
     * for one letter side by side, but their values form separate runs. Every 0 field lies between
     * stringIdZ and stringIda1: for example, stringIda0 is 2131886390 and stringIdZ0 is
     * 2131886452, while stringIda1 is 2131886453.
     */
    public static int stringIda0 = 2131886390;

    /**
     * Within one letter, the suffix orders the values. stringIda1 (2131886453) exceeds stringIda0
     * (2131886390), and for every letter that also has a 2 field, that field is the largest, as
     * stringIda2 (2131888491) shows.
     */
    public static int stringIda1 = 2131886453;

    public static int stringIdb0 = 2131886392;

    public static int stringIdb1 = 2131886455;

    public static int stringIdc0 = 2131886393;

    public static int stringIdc1 = 2131886456;

    public static int stringIdd0 = 2131886394;

    public static int stringIdd1 = 2131886458;

    public static int stringIde0 = 2131886395;

    public static int stringIde1 = 2131886459;

    public static int stringIdf0 = 2131886396;

    public static int stringIdf1 = 2131886460;

    public static int stringIdg0 = 2131886397;

    public static int stringIdg1 = 2131886461;

    public static int stringIdh0 = 2131886398;

    public static int stringIdh1 = 2131886462;

    public static int stringIdi0 = 2131886399;

    public static int stringIdi1 = 2131886463;

    public static int stringIdj0 = 2131886401;

    public static int stringIdj1 = 2131886464;

    /**
     * stringIdj2 is the first 2 field declared next to its own letter. The 2 fields for the
     * letters a to i are not declared here; they come after stringIdZ1, at the end of the literal
     * block.
     */
    public static int stringIdj2 = 2131888500;

    public static int stringIdk0 = 2131886402;

    public static int stringIdk1 = 2131886465;

    public static int stringIdk2 = 2131888501;

    public static int stringIdl0 = 2131886403;

    public static int stringIdl1 = 2131886466;

    public static int stringIdl2 = 2131888502;

    public static int stringIdm0 = 2131886405;

    public static int stringIdm1 = 2131886467;

    public static int stringIdm2 = 2131888503;

    public static int stringIdn0 = 2131886406;

    public static int stringIdn1 = 2131886468;

    public static int stringIdn2 = 2131888504;

    public static int stringIdo0 = 2131886408;

    public static int stringIdo1 = 2131886469;

    public static int stringIdo2 = 2131888505;

    public static int stringIdp0 = 2131886409;

    public static int stringIdp1 = 2131886471;

    public static int stringIdp2 = 2131888506;

    public static int stringIdq0 = 2131886410;

    public static int stringIdq1 = 2131886472;

    public static int stringIdq2 = 2131888507;

    public static int stringIdr0 = 2131886411;

    public static int stringIdr1 = 2131886474;

    public static int stringIdr2 = 2131888508;

    public static int stringIds0 = 2131886412;

    public static int stringIds1 = 2131886475;

    public static int stringIds2 = 2131888509;

    public static int stringIdt0 = 2131886413;

    public static int stringIdt1 = 2131886476;

    public static int stringIdt2 = 2131888510;

    public static int stringIdu0 = 2131886414;

    public static int stringIdu1 = 2131886477;

    public static int stringIdu2 = 2131888511;

    public static int stringIdv0 = 2131886415;

    public static int stringIdv1 = 2131886478;

    /**
     * Even the 2 run is not consecutive. stringIdu2 is 2131888511 and stringIdv2 is 2131888520,
     * nine values apart.
     */
    public static int stringIdv2 = 2131888520;

    public static int stringIdw0 = 2131886417;

    public static int stringIdw1 = 2131886479;

    public static int stringIdw2 = 2131888521;

    public static int stringIdx0 = 2131886418;

    public static int stringIdx1 = 2131886578;

    public static int stringIdx2 = 2131888523;

    public static int stringIdy0 = 2131886419;

    public static int stringIdy1 = 2131886642;

    public static int stringIdy2 = 2131888524;

    public static int stringIdz0 = 2131886420;

    public static int stringIdz1 = 2131886688;

    public static int stringIdz2 = 2131888525;

    public static int stringIdA0 = 2131886421;

    public static int stringIdA1 = 2131886689;

    public static int stringIdA2 = 2131888526;

    public static int stringIdB0 = 2131886423;

    public static int stringIdB1 = 2131886699;

    public static int stringIdB2 = 2131888528;

    public static int stringIdC0 = 2131886424;

    public static int stringIdC1 = 2131886701;

    public static int stringIdC2 = 2131888529;

    public static int stringIdD0 = 2131886426;

    public static int stringIdD1 = 2131886707;

    public static int stringIdD2 = 2131888530;

    public static int stringIdE0 = 2131886427;

    public static int stringIdE1 = 2131886708;

    public static int stringIdE2 = 2131888534;

    public static int stringIdF0 = 2131886428;

    public static int stringIdF1 = 2131886709;

    public static int stringIdF2 = 2131888535;

    public static int stringIdG0 = 2131886429;

    public static int stringIdG1 = 2131886724;

    public static int stringIdG2 = 2131888537;

    public static int stringIdH0 = 2131886430;

    public static int stringIdH1 = 2131886727;

    public static int stringIdH2 = 2131888538;

    public static int stringIdI0 = 2131886431;

    public static int stringIdI1 = 2131886731;

    public static int stringIdI2 = 2131888541;

    public static int stringIdJ0 = 2131886432;

    public static int stringIdJ1 = 2131886732;

    public static int stringIdJ2 = 2131888556;

    public static int stringIdK0 = 2131886433;

    public static int stringIdK1 = 2131886772;

    public static int stringIdK2 = 2131888558;

    public static int stringIdL0 = 2131886434;

    public static int stringIdL1 = 2131886773;

    public static int stringIdL2 = 2131888559;

    public static int stringIdM0 = 2131886435;

    public static int stringIdM1 = 2131886793;

    public static int stringIdM2 = 2131888560;

    public static int stringIdN0 = 2131886436;

    /**
     * stringIdN1 jumps to 2131887571 from stringIdM1's 2131886793. From stringIdO1 on, the 1
     * fields lie between 2131888468 and 2131888490, just below the 2 run.
     */
    public static int stringIdN1 = 2131887571;

    public static int stringIdN2 = 2131888561;

    public static int stringIdO0 = 2131886437;

    public static int stringIdO1 = 2131888468;

    public static int stringIdO2 = 2131888565;

    public static int stringIdP0 = 2131886438;

    public static int stringIdP1 = 2131888474;

    public static int stringIdP2 = 2131888566;

    public static int stringIdQ0 = 2131886439;

    public static int stringIdQ1 = 2131888475;

    /**
     * stringIdQ2, at 2131888817, sits far above stringIdP2's 2131888566 and is the last 2 field
     * declared beside its letter. The letters R to Z have only 0 and 1 fields.
     */
    public static int stringIdQ2 = 2131888817;

    public static int stringIdR0 = 2131886440;

    public static int stringIdR1 = 2131888478;

    public static int stringIdS0 = 2131886441;

    public static int stringIdS1 = 2131888480;

    public static int stringIdT0 = 2131886442;

    public static int stringIdT1 = 2131888481;

    public static int stringIdU0 = 2131886444;

    public static int stringIdU1 = 2131888482;

    public static int stringIdV0 = 2131886446;

    public static int stringIdV1 = 2131888485;

    public static int stringIdW0 = 2131886447;

    public static int stringIdW1 = 2131888486;

    public static int stringIdX0 = 2131886450;

    public static int stringIdX1 = 2131888487;

    public static int stringIdY0 = 2131886451;

    public static int stringIdY1 = 2131888489;

    public static int stringIdZ0 = 2131886452;

    /**
     * stringIdZ1, at 2131888490, closes the 1 run. The next declared field, stringIda2, is
     * 2131888491, so the 1 and 2 runs meet without overlapping even though the 2 fields are spread
     * through the block.
     */
    public static int stringIdZ1 = 2131888490;

    /**
     * Declaration order and value order disagree here. stringIda2 to stringIdi2 hold 2131888491 to
     * 2131888499, the lowest of the 2 run and one apart, ending just below stringIdj2's
     * 2131888500, yet they are declared after stringIdQ2 (2131888817).
     */
    public static int stringIda2 = 2131888491;

    public static int stringIdb2 = 2131888492;

    public static int stringIdc2 = 2131888493;

    public static int stringIdd2 = 2131888494;

    public static int stringIde2 = 2131888495;

    public static int stringIdf2 = 2131888496;

    public static int stringIdg2 = 2131888497;

    public static int stringIdh2 = 2131888498;

    public static int stringIdi2 = 2131888499;

    // The labels of an adviser income redirection request (IncomeRedirectionItemMapper), from the linked R.
    public static int mfa_ao_approval_for_account = au.com.valrevan.authenticator.R.string.mfa_ao_approval_for_account;
    /**
     * Every named field in StringIds names the authenticator package's R in full; none uses a bare
     * R. These five labels repeat their resource names letter for letter as field names, so a
     * search for mfa_ao_ finds both each field and its resource.
     */
    public static int mfa_ao_nominated_account = au.com.valrevan.authenticator.R.string.mfa_ao_nominated_account;
    public static int mfa_ao_request_id = au.com.valrevan.authenticator.R.string.mfa_ao_request_id;
    public static int mfa_ao_update_election_from = au.com.valrevan.authenticator.R.string.mfa_ao_update_election_from;
    public static int mfa_ao_update_election_to = au.com.valrevan.authenticator.R.string.mfa_ao_update_election_to;

    // The security level change notes of SecurityPreferenceItemMapper, from the linked R.
    public static int mfa_security_paranoid_to_basic = au.com.valrevan.authenticator.R.string.mfa_security_paranoid_to_basic;
    /**
     * Each security case has its own resource id. The two moves to the basic level, from paranoid
     * and from intermediate, are separate resources, and so are the challenged and not-challenged
     * notes.
     */
    public static int mfa_security_intermediate_to_basic = au.com.valrevan.authenticator.R.string.mfa_security_intermediate_to_basic;
    public static int mfa_security_challenge_removed = au.com.valrevan.authenticator.R.string.mfa_security_challenge_removed;
    public static int mfa_security_not_challenged_by_phone_or_email = au.com.valrevan.authenticator.R.string.mfa_security_not_challenged_by_phone_or_email;
    public static int mfa_security_challenged_by_phone_or_email = au.com.valrevan.authenticator.R.string.mfa_security_challenged_by_phone_or_email;

    // Named ids that BaseMvpActivity uses, from the linked R.
    public static int ok = au.com.valrevan.authenticator.R.string.ok;
    /**
     * Like every named field, sessionExpiredTitle holds the int it read from R when StringIds was
     * initialized. That int is not read from R again on later access.
     */
    public static int sessionExpiredTitle = au.com.valrevan.authenticator.R.string.session_expired_title;

    // A dialog's positive button.
    public static int dialogPositiveButton = au.com.valrevan.authenticator.R.string.ok;

    /**
     * ok, above, and dialogPositiveButton, just above this field, both read R.string.ok and start
     * with the same value. Editing one initializer leaves the other on the shared text.
     * closeContentDescription reads a resource of its own.
     */
    public static int closeContentDescription = au.com.valrevan.authenticator.R.string.close_content_description;
    // The app id that ClientIdInterceptor sends as ch-app-id.
    public static int appId = au.com.valrevan.authenticator.R.string.app_id;
    // The environments' settings that EnvironmentProvider reads, from the linked R.
    public static int environmentAppId = au.com.valrevan.authenticator.R.string.environment_app_id;
    /**
     * The environment settings form a grid of environment by setting, and not every environment
     * has every setting. Beta, lab, nft and uat each have thirteen fields; prod has thirteen under
     * shorter names; sit has seven and sit3 has six. environmentAppId, above, has no environment
     * segment in its name.
     */
    public static int environmentBetaAemContent = au.com.valrevan.authenticator.R.string.environment_beta_aem_content;
    public static int environmentBetaApigeeBankStatementApiKey = au.com.valrevan.authenticator.R.string.environment_beta_apigee_bank_statement_api_key;
    public static int environmentBetaApigeeClientId = au.com.valrevan.authenticator.R.string.environment_beta_apigee_client_id;
    public static int environmentBetaApigeeEndpointBankStatement = au.com.valrevan.authenticator.R.string.environment_beta_apigee_endpoint_bank_statement;
    public static int environmentBetaApigeeEndpointChannel = au.com.valrevan.authenticator.R.string.environment_beta_apigee_endpoint_channel;
    public static int environmentBetaApigeeEndpointNewToBank = au.com.valrevan.authenticator.R.string.environment_beta_apigee_endpoint_new_to_bank;
    public static int environmentBetaApigeeEndpointTam = au.com.valrevan.authenticator.R.string.environment_beta_apigee_endpoint_tam;
    public static int environmentBetaBankingOnlinePublic = au.com.valrevan.authenticator.R.string.environment_beta_banking_online_public;
    /**
     * The five chat settings appear in beta, lab, nft, prod, sit and uat, but not in sit3. The
     * live-agent kind keeps Prod in its name in every environment, so that word names the setting,
     * not the prod environment.
     */
    public static int environmentBetaChatConfigurationButtonId = au.com.valrevan.authenticator.R.string.environment_beta_chat_configuration_button_id;
    public static int environmentBetaChatConfigurationDeploymentId = au.com.valrevan.authenticator.R.string.environment_beta_chat_configuration_deployment_id;
    public static int environmentBetaChatConfigurationLiveAgentProdId = au.com.valrevan.authenticator.R.string.environment_beta_chat_configuration_live_agent_prod_id;
    public static int environmentBetaChatConfigurationOrgId = au.com.valrevan.authenticator.R.string.environment_beta_chat_configuration_org_id;
    public static int environmentBetaChatConfigurationRecordType = au.com.valrevan.authenticator.R.string.environment_beta_chat_configuration_record_type;
    public static int environmentLabAemContent = au.com.valrevan.authenticator.R.string.environment_lab_aem_content;
    public static int environmentLabApigeeBankStatementApiKey = au.com.valrevan.authenticator.R.string.environment_lab_apigee_bank_statement_api_key;
    public static int environmentLabApigeeClientId = au.com.valrevan.authenticator.R.string.environment_lab_apigee_client_id;
    public static int environmentLabApigeeEndpointBankStatement = au.com.valrevan.authenticator.R.string.environment_lab_apigee_endpoint_bank_statement;
    public static int environmentLabApigeeEndpointChannel = au.com.valrevan.authenticator.R.string.environment_lab_apigee_endpoint_channel;
    public static int environmentLabApigeeEndpointNewToBank = au.com.valrevan.authenticator.R.string.environment_lab_apigee_endpoint_new_to_bank;
    public static int environmentLabApigeeEndpointTam = au.com.valrevan.authenticator.R.string.environment_lab_apigee_endpoint_tam;
    public static int environmentLabBankingOnlinePublic = au.com.valrevan.authenticator.R.string.environment_lab_banking_online_public;
    public static int environmentLabChatConfigurationButtonId = au.com.valrevan.authenticator.R.string.environment_lab_chat_configuration_button_id;
    public static int environmentLabChatConfigurationDeploymentId = au.com.valrevan.authenticator.R.string.environment_lab_chat_configuration_deployment_id;
    public static int environmentLabChatConfigurationLiveAgentProdId = au.com.valrevan.authenticator.R.string.environment_lab_chat_configuration_live_agent_prod_id;
    public static int environmentLabChatConfigurationOrgId = au.com.valrevan.authenticator.R.string.environment_lab_chat_configuration_org_id;
    public static int environmentLabChatConfigurationRecordType = au.com.valrevan.authenticator.R.string.environment_lab_chat_configuration_record_type;
    public static int environmentNftAemContent = au.com.valrevan.authenticator.R.string.environment_nft_aem_content;
    public static int environmentNftApigeeBankStatementApiKey = au.com.valrevan.authenticator.R.string.environment_nft_apigee_bank_statement_api_key;
    public static int environmentNftApigeeClientId = au.com.valrevan.authenticator.R.string.environment_nft_apigee_client_id;
    public static int environmentNftApigeeEndpointBankStatement = au.com.valrevan.authenticator.R.string.environment_nft_apigee_endpoint_bank_statement;
    public static int environmentNftApigeeEndpointChannel = au.com.valrevan.authenticator.R.string.environment_nft_apigee_endpoint_channel;
    public static int environmentNftApigeeEndpointNewToBank = au.com.valrevan.authenticator.R.string.environment_nft_apigee_endpoint_new_to_bank;
    public static int environmentNftApigeeEndpointTam = au.com.valrevan.authenticator.R.string.environment_nft_apigee_endpoint_tam;
    public static int environmentNftBankingOnlinePublic = au.com.valrevan.authenticator.R.string.environment_nft_banking_online_public;
    public static int environmentNftChatConfigurationButtonId = au.com.valrevan.authenticator.R.string.environment_nft_chat_configuration_button_id;
    public static int environmentNftChatConfigurationDeploymentId = au.com.valrevan.authenticator.R.string.environment_nft_chat_configuration_deployment_id;
    public static int environmentNftChatConfigurationLiveAgentProdId = au.com.valrevan.authenticator.R.string.environment_nft_chat_configuration_live_agent_prod_id;
    public static int environmentNftChatConfigurationOrgId = au.com.valrevan.authenticator.R.string.environment_nft_chat_configuration_org_id;
    public static int environmentNftChatConfigurationRecordType = au.com.valrevan.authenticator.R.string.environment_nft_chat_configuration_record_type;
    /**
     * The prod fields drop a name segment that the key, client id and endpoint fields of beta,
     * lab, nft, sit3 and uat carry. The prod client id is environmentProdClientId, while the beta
     * one has an extra word between Beta and ClientId, so swapping only the environment part of a
     * name does not reach prod.
     */
    public static int environmentProdAemContent = au.com.valrevan.authenticator.R.string.environment_prod_aem_content;
    public static int environmentProdBankStatementApiKey = au.com.valrevan.authenticator.R.string.environment_prod_bank_statement_api_key;
    public static int environmentProdBankingOnlinePublic = au.com.valrevan.authenticator.R.string.environment_prod_banking_online_public;
    public static int environmentProdChatConfigurationButtonId = au.com.valrevan.authenticator.R.string.environment_prod_chat_configuration_button_id;
    public static int environmentProdChatConfigurationDeploymentId = au.com.valrevan.authenticator.R.string.environment_prod_chat_configuration_deployment_id;
    public static int environmentProdChatConfigurationLiveAgentProdId = au.com.valrevan.authenticator.R.string.environment_prod_chat_configuration_live_agent_prod_id;
    public static int environmentProdChatConfigurationOrgId = au.com.valrevan.authenticator.R.string.environment_prod_chat_configuration_org_id;
    public static int environmentProdChatConfigurationRecordType = au.com.valrevan.authenticator.R.string.environment_prod_chat_configuration_record_type;
    public static int environmentProdClientId = au.com.valrevan.authenticator.R.string.environment_prod_client_id;
    public static int environmentProdEndpointBankStatement = au.com.valrevan.authenticator.R.string.environment_prod_endpoint_bank_statement;
    public static int environmentProdEndpointChannel = au.com.valrevan.authenticator.R.string.environment_prod_endpoint_channel;
    public static int environmentProdEndpointNewToBank = au.com.valrevan.authenticator.R.string.environment_prod_endpoint_new_to_bank;
    public static int environmentProdEndpointTam = au.com.valrevan.authenticator.R.string.environment_prod_endpoint_tam;
    /**
     * sit3 has only the bank-statement key, the client id and the four endpoints, exactly the six
     * kinds that sit lacks. sit has the content field, the banking-online-public field and the
     * five chat fields, the seven kinds that sit3 lacks. Together the two cover the thirteen kinds
     * the other environments hold.
     */
    public static int environmentSit3ApigeeBankStatementApiKey = au.com.valrevan.authenticator.R.string.environment_sit3_apigee_bank_statement_api_key;
    public static int environmentSit3ApigeeClientId = au.com.valrevan.authenticator.R.string.environment_sit3_apigee_client_id;
    public static int environmentSit3ApigeeEndpointBankStatement = au.com.valrevan.authenticator.R.string.environment_sit3_apigee_endpoint_bank_statement;
    public static int environmentSit3ApigeeEndpointChannel = au.com.valrevan.authenticator.R.string.environment_sit3_apigee_endpoint_channel;
    public static int environmentSit3ApigeeEndpointNewToBank = au.com.valrevan.authenticator.R.string.environment_sit3_apigee_endpoint_new_to_bank;
    public static int environmentSit3ApigeeEndpointTam = au.com.valrevan.authenticator.R.string.environment_sit3_apigee_endpoint_tam;
    public static int environmentSitAemContent = au.com.valrevan.authenticator.R.string.environment_sit_aem_content;
    public static int environmentSitBankingOnlinePublic = au.com.valrevan.authenticator.R.string.environment_sit_banking_online_public;
    public static int environmentSitChatConfigurationButtonId = au.com.valrevan.authenticator.R.string.environment_sit_chat_configuration_button_id;
    public static int environmentSitChatConfigurationDeploymentId = au.com.valrevan.authenticator.R.string.environment_sit_chat_configuration_deployment_id;
    public static int environmentSitChatConfigurationLiveAgentProdId = au.com.valrevan.authenticator.R.string.environment_sit_chat_configuration_live_agent_prod_id;
    public static int environmentSitChatConfigurationOrgId = au.com.valrevan.authenticator.R.string.environment_sit_chat_configuration_org_id;
    public static int environmentSitChatConfigurationRecordType = au.com.valrevan.authenticator.R.string.environment_sit_chat_configuration_record_type;
    /**
     * uat repeats beta's thirteen kinds under the same name pattern, so the beta and uat fields
     * pair one to one once the environment part is swapped.
     */
    public static int environmentUatAemContent = au.com.valrevan.authenticator.R.string.environment_uat_aem_content;
    public static int environmentUatApigeeBankStatementApiKey = au.com.valrevan.authenticator.R.string.environment_uat_apigee_bank_statement_api_key;
    public static int environmentUatApigeeClientId = au.com.valrevan.authenticator.R.string.environment_uat_apigee_client_id;
    public static int environmentUatApigeeEndpointBankStatement = au.com.valrevan.authenticator.R.string.environment_uat_apigee_endpoint_bank_statement;
    public static int environmentUatApigeeEndpointChannel = au.com.valrevan.authenticator.R.string.environment_uat_apigee_endpoint_channel;
    public static int environmentUatApigeeEndpointNewToBank = au.com.valrevan.authenticator.R.string.environment_uat_apigee_endpoint_new_to_bank;
    public static int environmentUatApigeeEndpointTam = au.com.valrevan.authenticator.R.string.environment_uat_apigee_endpoint_tam;
    public static int environmentUatBankingOnlinePublic = au.com.valrevan.authenticator.R.string.environment_uat_banking_online_public;
    public static int environmentUatChatConfigurationButtonId = au.com.valrevan.authenticator.R.string.environment_uat_chat_configuration_button_id;
    public static int environmentUatChatConfigurationDeploymentId = au.com.valrevan.authenticator.R.string.environment_uat_chat_configuration_deployment_id;
    public static int environmentUatChatConfigurationLiveAgentProdId = au.com.valrevan.authenticator.R.string.environment_uat_chat_configuration_live_agent_prod_id;
    public static int environmentUatChatConfigurationOrgId = au.com.valrevan.authenticator.R.string.environment_uat_chat_configuration_org_id;
    public static int environmentUatChatConfigurationRecordType = au.com.valrevan.authenticator.R.string.environment_uat_chat_configuration_record_type;
    /**
     * Unlike the grid above, the push-notification fields and those that follow carry no
     * environment segment in their names.
     */
    public static int pushNotificationProjectName = au.com.valrevan.authenticator.R.string.push_notification_project_name;
    public static int pushNotificationSenderId = au.com.valrevan.authenticator.R.string.push_notification_sender_id;
    public static int unauthenticatedState = au.com.valrevan.authenticator.R.string.unauthenticated_state;
    public static int corruptedSessionError = au.com.valrevan.authenticator.R.string.corrupted_session_error;
    public static int customerSupportName = au.com.valrevan.authenticator.R.string.customer_support_name;
    public static int customerSupportNumber = au.com.valrevan.authenticator.R.string.customer_support_number;
    /**
     * The payment error texts are separate resources for each case. The two daily-limit fields
     * differ by payment type, and the amount checks split into outside min and max and not
     * entered.
     */
    public static int bpayDailyLimitExceeded = au.com.valrevan.authenticator.R.string.bpay_daily_limit_exceeded;
    public static int paymentInsufficientFundsError = au.com.valrevan.authenticator.R.string.payment_insufficient_funds_error;
    public static int invalidMakePaymentCrn = au.com.valrevan.authenticator.R.string.invalid_make_payment_crn;
    public static int payAnyoneDailyLimitExceeded = au.com.valrevan.authenticator.R.string.pay_anyone_daily_limit_exceeded;
    public static int amountOutsideMinAndMax = au.com.valrevan.authenticator.R.string.amount_outside_min_and_max;
    public static int amountNotEntered = au.com.valrevan.authenticator.R.string.amount_not_entered;
    public static int invalidPaymentDate = au.com.valrevan.authenticator.R.string.invalid_payment_date;

    // The seconds-left label that DurationFormatter reads.
    public static int secondsLabel = au.com.valrevan.authenticator.R.string.seconds_label;
    // The rooted-device notice.
    public static int rootDialogTitle = au.com.valrevan.authenticator.R.string.root_dialog_title;
    public static int rootDialogDescription = au.com.valrevan.authenticator.R.string.root_dialog_description;
    /**
     * rootDialogButton reads a resource of its own rather than sharing R.string.ok with ok and
     * dialogPositiveButton, so its text can differ from theirs.
     */
    public static int rootDialogButton = au.com.valrevan.authenticator.R.string.root_dialog_button;

    // Texts of the MFA detail rows' builders (app/mfa/items), from the linked R.
    public static int created_by_you = au.com.valrevan.authenticator.R.string.created_by_you;
    /**
     * created_by_you and the four payee fields use their resource names as field names. The payee
     * fields share the mfa_bb_payee_ prefix, so a search on it lists every payee label here.
     */
    public static int mfa_bb_payee_variable_crn = au.com.valrevan.authenticator.R.string.mfa_bb_payee_variable_crn;
    public static int mfa_bb_payee_account_number = au.com.valrevan.authenticator.R.string.mfa_bb_payee_account_number;
    public static int mfa_bb_payee_bsb = au.com.valrevan.authenticator.R.string.mfa_bb_payee_bsb;
    public static int mfa_bb_payee_account_name = au.com.valrevan.authenticator.R.string.mfa_bb_payee_account_name;
    // The camera permission's texts (permission.PermissionType), and the default that its minSdk takes.
    public static int permissionDefault = au.com.valrevan.authenticator.R.string.permission_default;
    /**
     * cameraPermissionTitle and cameraPermissionDescription read two distinct resources, and
     * permissionDefault reads a third. Only ok and dialogPositiveButton share a resource in this
     * class.
     */
    public static int cameraPermissionTitle = au.com.valrevan.authenticator.R.string.camera_permission_title;
    public static int cameraPermissionDescription = au.com.valrevan.authenticator.R.string.camera_permission_description;
}
