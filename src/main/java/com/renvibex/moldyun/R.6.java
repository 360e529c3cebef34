package com.renvibex.moldyun;

public final class R {

    public static final class id {
        public static int item_inPutNum = 2131298673;
        public static int item_ems_home_machineBar = 2131298645;
        public static int item_ems_home_percent = 2131298646;
        public static int item_ems_home_section = 2131298647;
        public static int item_ems_msir_scds_confirmedNumber = 2131298648;
        public static int item_ems_msir_scds_date = 2131298649;
        public static int item_ems_msir_scds_haveSpotNumber = 2131298650;
        public static int item_ems_msir_scds_qualifiedNum = 2131298651;
        public static int item_ems_precisionRecordDetail_Name = 2131298652;
        public static int item_ems_precisionRecordDetail_rangeValue = 2131298653;
        public static int item_ems_precisionRecordDetail_value = 2131298654;
        public static int item_ems_precisionRecordEdit_info = 2131298655;

        public static int item_file_img = 2131298656;
        public static int item_file_name = 2131298657;
        public static int item_file_status = 2131298658;
        public static int item_file_time = 2131298659;
        public static int item_fim_processInfo_estimatedTime = 2131298660;
        public static int item_fim_processInfo_planTime = 2131298661;
        public static int item_fim_processInfo_process = 2131298662;
        public static int item_fim_processInfo_processContent = 2131298663;
        public static int item_fim_processInfo_processName = 2131298664;


        public static int item_gapLine = 2131298665;
        public static int item_hint = 2131298666;
        public static int item_home_news_intro = 2131298667;
        public static int item_home_news_time = 2131298668;
        public static int item_home_news_title = 2131298669;
        public static int item_homenews = 2131298670;
        public static int item_homenews_iv = 2131298671;
        public static int item_img = 2131298672;

        public static int item_incomeShipmentProcess = 2131298674;
        public static int item_incomeShipmentProcess_root = 2131298675;
        public static int item_incomeShipmentProcess_tag = 2131298676;
        public static int item_input_electrode_ck = 2131298677;
        public static int item_input_electrode_info = 2131298678;
        public static int item_input_electrode_status = 2131298679;
        public static int item_input_electrode_status_hint = 2131298680;

        public static int item_lookMachine_alarmNo1 = 2131298681;
        public static int item_lookMachine_alarmNo2 = 2131298682;
        public static int item_lookMachine_alarmNo3 = 2131298683;
        public static int item_lookMachine_alarmNo4 = 2131298684;
        public static int item_lookMachine_currTask = 2131298685;
        public static int item_lookMachine_estTimeCompletion = 2131298686;
        public static int item_lookMachine_lossWorkTime = 2131298687;
        public static int item_lookMachine_lossWorkTimeRoot = 2131298688;
        public static int item_lookMachine_machineImg = 2131298689;
        public static int item_lookMachine_machineName = 2131298690;
        public static int item_lookMachine_machineSection = 2131298691;
        public static int item_lookMachine_machineType = 2131298692;
        public static int item_lookMachine_rate = 2131298693;
        public static int item_lookMachine_runTime = 2131298694;
        public static int item_lookMachine_runTimeUnit = 2131298695;
        public static int item_lookMachine_status = 2131298696;
        public static int item_lookMachine_taskProcess = 2131298697;
        public static int item_lookMachine_taskProcess_bar = 2131298698;
        public static int item_lookMachine_taskStartTim = 2131298699;


        public static int item_machineAlarmInfo_Alarm = 2131298700;
        public static int item_machineAlarmInfo_Alarm02 = 2131298701;
        public static int item_machineAlarmInfo_AlarmTime = 2131298702;
        public static int item_machineAlarmInfo_lineName = 2131298703;
        public static int item_machineAlarmInfo_machineName = 2131298704;
        public static int item_machineAlarmInfo_machineType = 2131298705;
        public static int item_machineBind_CkList = 2131298706;
        public static int item_machineBind_ck = 2131298707;
        public static int item_machineBind_machine = 2131298708;
        public static int item_machineBind_name = 2131298709;
        public static int item_machineBind_root = 2131298710;
        public static int item_machineName = 2131298711;
        public static int item_machineRate_bar = 2131298712;
        public static int item_machineRate_machineName = 2131298713;
        public static int item_machineRate_num = 2131298714;
        public static int item_machineStatusDetail_date = 2131298715;
        public static int item_machineStatusDetail_gap = 2131298716;
        public static int item_machineStatusDetail_num = 2131298717;
        public static int item_machineStatusDetail_time = 2131298718;
        public static int item_machineStatus_gap_down = 2131298719;
        public static int item_machineStatus_gap_line_up = 2131298720;
        public static int item_machineStatus_name = 2131298721;
        public static int item_machineStatus_status = 2131298722;

        public static int item_machineType = 2131298723;

        public static int item_main_gap = 2131298724;
        public static int item_makeWork_StatusBkg = 2131298725;
        public static int item_makeWork_deliveryTime = 2131298726;
        public static int item_makeWork_finshWork = 2131298727;
        public static int item_makeWork_more = 2131298728;
        public static int item_makeWork_process = 2131298729;
        public static int item_makeWork_root = 2131298730;
        public static int item_makeWork_sele = 2131298731;
        public static int item_makeWork_status = 2131298732;
        public static int item_makeWork_taskName = 2131298733;
        public static int item_makeWork_workHours = 2131298734;
        public static int item_makeWork_workPieceNum = 2131298735;

        public static int item_masAlarm_Num = 2131298736;
        public static int item_masAlarm_NumRoot = 2131298737;
        public static int item_masAlarm_barChart = 2131298738;
        public static int item_masAlarm_title = 2131298739;
        public static int item_masFPY_CombinedChart = 2131298740;
        public static int item_masFPY_LineChart = 2131298741;
        public static int item_masFPY_LinePercentPass = 2131298742;
        public static int item_masFPY_LinePercentPass_LL = 2131298743;
        public static int item_masFPY_NGNum = 2131298744;
        public static int item_masFPY_NGNum_LL = 2131298745;
        public static int item_masFPY_PassNum = 2131298746;
        public static int item_masFPY_PassNum_LL = 2131298747;
        public static int item_masFPY_Statitics = 2131298748;
        public static int item_masFPY_TotalNum = 2131298749;
        public static int item_masFPY_TotalNum_LL = 2131298750;
        public static int item_masFPY_lable = 2131298751;
        public static int item_masFPY_title = 2131298752;

        public static int item_message = 2131298753;
        public static int item_messageSubStatus = 2131298754;
        public static int item_mfPartInfo_workpiece = 2131298755;
        public static int item_mf_FIM_SourceP_DoneWorkRemark = 2131298756;
        public static int item_mf_FIM_SourceP_assignDate = 2131298757;
        public static int item_mf_FIM_SourceP_assignDateT = 2131298758;
        public static int item_mf_FIM_SourceP_assignQuantity = 2131298759;
        public static int item_mf_FIM_SourceP_assignQuantityT = 2131298760;
        public static int item_mf_FIM_SourceP_assignRemark = 2131298761;
        public static int item_mf_FIM_SourceP_assignRemarkT = 2131298762;
        public static int item_mf_FIM_SourceP_assignUser = 2131298763;
        public static int item_mf_FIM_SourceP_incomeMaterialsQuantity = 2131298764;
        public static int item_mf_FIM_SourceP_workpiece = 2131298765;


        public static int item_mf_addNewProgressReport_ck = 2131298766;
        public static int item_mf_addNewProgressReport_img = 2131298767;
        public static int item_mf_addNewProgressReport_incomeMaterialsWay = 2131298768;
        public static int item_mf_addNewProgressReport_incomingMaterialTime = 2131298769;

        public static int item_mf_addNewProgressReport_moldNo = 2131298770;
        public static int item_mf_addNewProgressReport_num = 2131298771;
        public static int item_mf_addNewProgressReport_p_num = 2131298772;
        public static int item_mf_addNewProgressReport_p_process = 2131298773;

        public static int item_mf_addNewProgressReport_p_root = 2131298774;
        public static int item_mf_addNewProgressReport_p_time = 2131298775;
        public static int item_mf_addNewProgressReport_partNo = 2131298776;
        public static int item_mf_addNewProgressReport_rlv = 2131298777;
        public static int item_mf_addNewProgressReport_root = 2131298778;
        public static int item_mf_bindTask_adjustOnMachine = 2131298779;
        public static int item_mf_bindTask_camWorkSteps = 2131298780;
        public static int item_mf_bindTask_chuck = 2131298781;
        public static int item_mf_bindTask_ck = 2131298782;
        public static int item_mf_bindTask_delete = 2131298783;
        public static int item_mf_bindTask_editAdjustOnMachine = 2131298784;
        public static int item_mf_bindTask_editAdjustOnMachine_ck = 2131298785;
        public static int item_mf_bindTask_editCamStep = 2131298786;
        public static int item_mf_bindTask_editRoot = 2131298787;
        public static int item_mf_bindTask_opInfoRoot = 2131298788;
        public static int item_mf_bindTask_partName = 2131298789;
        public static int item_mf_bindTask_root = 2131298790;
        public static int item_mf_bindTask_swpm = 2131298791;
        public static int item_mf_home_machineBar = 2131298792;
        public static int item_mf_home_machineName = 2131298793;
        public static int item_mf_home_taskNum = 2131298794;


        public static int item_mf_incomeMaterial_assignDate = 2131298795;
        public static int item_mf_incomeMaterial_assignDateT = 2131298796;
        public static int item_mf_incomeMaterial_assignQuantity = 2131298797;
        public static int item_mf_incomeMaterial_assignQuantityT = 2131298798;
        public static int item_mf_incomeMaterial_assignUser = 2131298799;
        public static int item_mf_incomeMaterial_assignUserT = 2131298800;
        public static int item_mf_incomeMaterial_incomeMaterialsQuantity = 2131298801;
        public static int item_mf_incomeMaterial_workpiece = 2131298802;
        public static int item_mf_machineBind_machine = 2131298803;
        public static int item_mf_machineBind_section = 2131298804;
        public static int item_mf_machineBind_sectionCk = 2131298805;
        public static int item_mf_machineTask_camStatus = 2131298806;
        public static int item_mf_machineTask_ck = 2131298807;
        public static int item_mf_machineTask_partName = 2131298808;
        public static int item_mf_machineTask_status = 2131298809;
        public static int item_mf_machineTask_workOrder = 2131298810;
        public static int item_mf_partShipment_batch = 2131298811;
        public static int item_mf_partShipment_ck = 2131298812;
        public static int item_mf_partShipment_finishingTime = 2131298813;
        public static int item_mf_partShipment_img = 2131298814;
        public static int item_mf_partShipment_nextProcess = 2131298815;
        public static int item_mf_partShipment_partName = 2131298816;
        public static int item_mf_partShipment_root = 2131298817;
        public static int item_mf_progressReportD_delete = 2131298818;
        public static int item_mf_progressReportD_reportTime = 2131298819;
        public static int item_mf_progressReportD_root = 2131298820;
        public static int item_mf_progressReportD_status = 2131298821;
        public static int item_mf_progressReportD_swpm = 2131298822;
        public static int item_mf_progressReportD_title = 2131298823;
        public static int item_mf_progressReport_customer = 2131298824;
        public static int item_mf_progressReport_img = 2131298825;
        public static int item_mf_progressReport_moldNo = 2131298826;


        public static int item_mf_progressReport_newReportTime = 2131298827;
        public static int item_mf_progressReport_reportNumber = 2131298828;
        public static int item_mf_progressReport_root = 2131298829;
        public static int item_mf_progressReport_workOrder = 2131298830;
        public static int item_mf_reportCopyImg_ck = 2131298831;
        public static int item_mf_reportCopyImg_img = 2131298832;
        public static int item_mf_reportCopyImg_imgNums = 2131298833;
        public static int item_mf_reportCopyImg_moldNo = 2131298834;
        public static int item_mf_reportCopyImg_partNo = 2131298835;
        public static int item_mf_reportCopyImg_root = 2131298836;
        public static int item_mf_reportCopyImg_status = 2131298837;
        public static int item_mf_scheduledTask_ck = 2131298838;
        public static int item_mf_scheduledTask_estTime = 2131298839;
        public static int item_mf_scheduledTask_estTimeT = 2131298840;
        public static int item_mf_scheduledTask_loadNum = 2131298841;
        public static int item_mf_scheduledTask_loadbar = 2131298842;
        public static int item_mf_scheduledTask_machineName = 2131298843;
        public static int item_mf_scheduledTask_partName = 2131298844;
        public static int item_mf_scheduledTask_requiredTime = 2131298845;
        public static int item_mf_scheduledTask_root = 2131298846;
        public static int item_mf_sectionTaskQuery_batch = 2131298847;
        public static int item_mf_sectionTaskQuery_img = 2131298848;
        public static int item_mf_sectionTaskQuery_partName = 2131298849;
        public static int item_mf_sectionTaskQuery_root = 2131298850;
        public static int item_mf_sectionTaskQuery_workOrder = 2131298851;
        public static int item_mf_sectionTask_backIncoming = 2131298852;
        public static int item_mf_sectionTask_batch = 2131298853;
        public static int item_mf_sectionTask_breakUp = 2131298854;
        public static int item_mf_sectionTask_ck = 2131298855;
        public static int item_mf_sectionTask_img = 2131298856;
        public static int item_mf_sectionTask_incomingMaterial = 2131298857;
        public static int item_mf_sectionTask_partName = 2131298858;


        public static int item_mf_sectionTask_planResources = 2131298859;
        public static int item_mf_sectionTask_priorityLevel = 2131298860;
        public static int item_mf_sectionTask_priorityLevelColor = 2131298861;
        public static int item_mf_sectionTask_root = 2131298862;
        public static int item_mf_sectionTask_shipment = 2131298863;
        public static int item_mf_sectionTask_swpm = 2131298864;
        public static int item_mf_sectionTask_workPiece = 2131298865;
        public static int item_mf_shipment_actEndTime = 2131298866;
        public static int item_mf_shipment_actStartTime = 2131298867;
        public static int item_mf_shipment_machine = 2131298868;
        public static int item_mf_shipment_operator = 2131298869;
        public static int item_mf_shipment_workQuantity = 2131298870;
        public static int item_mf_shipment_workTime = 2131298871;
        public static int item_mf_shipment_workpiece = 2131298872;
        public static int item_mf_subgroups_delete = 2131298873;
        public static int item_mf_subgroups_name = 2131298874;
        public static int item_mf_subgroups_swpm = 2131298875;
        public static int item_mf_subgroups_workPiece_Scl = 2131298876;
        public static int item_mf_subgroups_workPiece_rcv = 2131298877;
        public static int item_mf_taskArrange_batch = 2131298878;
        public static int item_mf_taskArrange_ck = 2131298879;
        public static int item_mf_taskArrange_img = 2131298880;
        public static int item_mf_taskArrange_partName = 2131298881;

        public static int item_mf_taskArrange_planMachine = 2131298882;

        public static int item_mf_taskArrange_priorityLevel = 2131298883;
        public static int item_mf_taskArrange_priorityLevelColor = 2131298884;
        public static int item_mf_taskArrange_root = 2131298885;
        public static int item_mf_taskArrange_workOrder = 2131298886;

        public static int item_mf_taskLoad_loadNum = 2131298887;
        public static int item_mf_taskLoad_objectName = 2131298888;
        public static int item_mf_taskLoad_objectTitle = 2131298889;
        public static int item_mf_taskLoad_taskNum = 2131298890;
        public static int item_mf_tobeProcessTask_batch = 2131298891;
        public static int item_mf_tobeProcessTask_camStatus = 2131298892;
        public static int item_mf_tobeProcessTask_ck = 2131298893;
        public static int item_mf_tobeProcessTask_customer = 2131298894;
        public static int item_mf_tobeProcessTask_hiddenRoot = 2131298895;
        public static int item_mf_tobeProcessTask_hiddenRoot_ck = 2131298896;
        public static int item_mf_tobeProcessTask_img = 2131298897;
        public static int item_mf_tobeProcessTask_partName = 2131298898;


        public static int item_mf_tobeProcessTask_priorityLevel = 2131298899;
        public static int item_mf_tobeProcessTask_priorityLevelColor = 2131298900;
        public static int item_mf_tobeProcessTask_processContent = 2131298901;
        public static int item_mf_tobeProcessTask_processStatus = 2131298902;
        public static int item_mf_tobeProcessTask_root = 2131298903;
        public static int item_mf_tobeProcessTask_workOrder = 2131298904;
        public static int item_moldNo = 2131298905;

        public static int item_myCadTask_deliveryTime = 2131298906;
        public static int item_myCadTask_modleName = 2131298907;
        public static int item_myCadTask_pic = 2131298908;
        public static int item_myCadTask_projectName = 2131298909;
        public static int item_myCadTask_root = 2131298910;
        public static int item_myCadTask_sele = 2131298911;

        public static int item_myCadTask_status = 2131298912;

        public static int item_myCadTask_taskType = 2131298913;
        public static int item_myCadTask_taskeStatus = 2131298914;
        public static int item_myCadTask_workOrder = 2131298915;
        public static int item_myQuote_NO = 2131298916;
        public static int item_myQuote_big_dot = 2131298917;
        public static int item_myQuote_continue = 2131298918;
        public static int item_myQuote_customer = 2131298919;
        public static int item_myQuote_dot = 2131298920;
        public static int item_myQuote_iv = 2131298921;
        public static int item_myQuote_level = 2131298922;
        public static int item_myQuote_level_bg = 2131298923;
        public static int item_myQuote_pause = 2131298924;
        public static int item_myQuote_project = 2131298925;
        public static int item_myQuote_root = 2131298926;
        public static int item_myQuote_slideMark = 2131298927;
        public static int item_myQuote_startWork = 2131298928;
        public static int item_myQuote_status = 2131298929;
        public static int item_myQuote_submit = 2131298930;
        public static int item_myQuote_swipe = 2131298931;
        public static int item_myQuote_time = 2131298932;
        public static int item_myQuote_type = 2131298933;
        public static int item_myQuote_userName = 2131298934;
        public static int item_myWorkReport_date = 2131298935;
        public static int item_myWorkReport_days = 2131298936;
        public static int item_myWorkReport_process = 2131298937;
        public static int item_myWorkReport_remark = 2131298938;
        public static int item_myWorkReport_taskName = 2131298939;
        public static int item_myWorkReport_workHours = 2131298940;
        public static int item_name = 2131298941;

        public static int item_num = 2131298942;
        public static int item_oeeHome_rate = 2131298943;
        public static int item_oeeHome_title = 2131298944;
        public static int item_oeeSRS_ck = 2131298945;
        public static int item_oeeSRS_machineName = 2131298946;
        public static int item_oeeSRS_maxRate = 2131298947;
        public static int item_oeeSRS_rateCoefficient = 2131298948;

        public static int item_oeeSRS_root = 2131298949;
        public static int item_oeehome_rateLine = 2131298954;

        public static int item_oee_sacdaMaintenance_MachineNum = 2131298950;
        public static int item_oee_sacdaMaintenance_ScadaNum = 2131298951;
        public static int item_oee_sacdaMaintenance_machine = 2131298952;
        public static int item_oee_sacdaMaintenance_section = 2131298953;
        public static int item_oneData_text = 2131298955;
        public static int item_operationDetail_FileName = 2131298956;
        public static int item_operationDetail_No = 2131298957;
        public static int item_operationDetail_Num = 2131298958;
        public static int item_operationDetail_PartNo = 2131298959;
        public static int item_orderCost = 2131298960;
        public static int item_orderCost_NO = 2131298961;
        public static int item_orderCost_actualCost = 2131298962;
        public static int item_orderCost_actualUnit = 2131298963;

        public static int item_orderCost_cost = 2131298964;
        public static int item_orderCost_customer = 2131298965;
        public static int item_orderCost_moldNo = 2131298966;
        public static int item_orderCost_productName = 2131298967;
        public static int item_orderCost_project = 2131298968;
        public static int item_orderCost_quotePrice = 2131298969;
        public static int item_orderCost_root = 2131298970;
        public static int item_orderCost_type = 2131298971;
        public static int item_orderCost_unit = 2131298972;
        public static int item_orderCost_up = 2131298973;
        public static int item_orderM_NO = 2131298974;
        public static int item_orderM_big_dot = 2131298975;
        public static int item_orderM_cancel = 2131298976;


        public static int item_orderM_customer = 2131298977;
        public static int item_orderM_dot = 2131298978;
        public static int item_orderM_enable = 2131298979;
        public static int item_orderM_priceEdition = 2131298980;
        public static int item_orderM_project = 2131298981;
        public static int item_orderM_root = 2131298982;
        public static int item_orderM_shutDown = 2131298983;
        public static int item_orderM_slideMark = 2131298984;
        public static int item_orderM_status = 2131298985;
        public static int item_orderM_swpm = 2131298986;
        public static int item_orderM_time = 2131298987;
        public static int item_orderM_updateVersion = 2131298988;
        public static int item_orderM_userName = 2131298989;

        public static int item_otsApplyE_noProcess = 2131298990;
        public static int item_otsApplyE_noProcess_partInfo = 2131298991;
        public static int item_otsApplyE_partInfo = 2131298992;
        public static int item_otsApplyE_partInfoProcess = 2131298993;
        public static int item_otsApplyE_partInfoProcess_MeteringQuantity = 2131298994;
        public static int item_otsApplyE_partInfoProcess_OutQuantity = 2131298995;
        public static int item_otsApplyE_partInfoProcess_PricingRule = 2131298996;
        public static int item_otsApplyE_partInfoProcess_Process = 2131298997;
        public static int item_otsApplyE_partInfoProcess_ProcessContent = 2131298998;
        public static int item_otsApplyE_partInfoProcess_RequiredDate = 2131298999;
        public static int item_otsApplyE_partInfoProcess_check = 2131299000;
        public static int item_otsApplyE_partInfoProcess_delet = 2131299001;
        public static int item_otsApplyE_partInfoProcess_swpm = 2131299002;
        public static int item_otsApplyE_partInfoRoot = 2131299003;

        public static int item_otsApplyE_partInfo_checkItem = 2131299004;
        public static int item_otsApplyE_partInfo_delet = 2131299005;
        public static int item_otsApplyE_partInfo_list_ck = 2131299006;
        public static int item_otsApplyE_partInfo_list_ckRoot = 2131299007;
        public static int item_otsApplyE_partInfo_name = 2131299008;
        public static int item_otsApplyE_partInfo_noProcess_checkItem = 2131299009;
        public static int item_otsApplyE_partInfo_noProcess_name = 2131299010;
        public static int item_otsApplyE_partInfo_swpm = 2131299011;
        public static int item_otsApplyE_processListInfo = 2131299012;
        public static int item_otsApplyInput = 2131299013;

        public static int item_otsApplyInput_img = 2131299014;
        public static int item_otsApplyInput_process = 2131299015;
        public static int item_otsApplyInput_root = 2131299016;
        public static int item_otsApplyInput_tag = 2131299017;

    }
}
